package com.melrivik.android.games.gnwlite53;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Presses and releases views as a finger would, and tells which image a view shows. */
final class Touch {

    private Touch() {
    }

    static void press(View view) {
        send(view, MotionEvent.ACTION_DOWN);
    }

    static void release(View view) {
        send(view, MotionEvent.ACTION_UP);
    }

    static void tap(View view) {
        press(view);
        release(view);
    }

    /** True when the drawable was loaded from the given resource. */
    static boolean isImage(Drawable drawable, int resId) {
        Drawable expected = org.robolectric.RuntimeEnvironment.getApplication().getDrawable(resId);
        return drawable != null && drawable.getConstantState() == expected.getConstantState();
    }

    private static void send(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 1f, 1f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
