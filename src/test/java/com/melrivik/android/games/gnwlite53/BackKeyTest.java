/*
 * Checks that a back key press, sent as a down then an up event, neither finishes the mode picker,
 * settings, help or buy screen nor starts another screen; each screen is built fresh through its
 * whole lifecycle.
 */
package com.melrivik.android.games.gnwlite53;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hardware back key leaves these screens where they are, as their code says. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

    /**
     * Sends both halves of one press, because a screen may act on either the down or the up event;
     * the game tests reuse it to pause a running game.
     */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void isIgnoredOnModeSettingsHelpAndBuy() {
        for (Class<? extends Activity> screen : java.util.List.of(
                GNWMode.class, GNWSettings.class, GNWHelp.class, GNWBuy.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            pressBack(activity);
            assertFalse(screen.getSimpleName(), activity.isFinishing());
            assertNull(screen.getSimpleName(), shadowOf(activity).getNextStartedActivity());
        }
    }
}
