/*
 * Opens the help screen with the intent the start menu's Help tap produces and checks that its
 * scrollable page is shown, holds the point chart and has no vertical scroll bar, and that its
 * back button finishes the screen on release.
 */
package com.melrivik.android.games.gnwlite53;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ScrollView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GNWHelpTest {

    @Test
    public void showsTheHelpPageAndBackClosesIt() {
        GNWMain main = Robolectric.buildActivity(GNWMain.class).setup().get();
        Touch.tap(main.help);
        GNWHelp help = Robolectric.buildActivity(GNWHelp.class, shadowOf(main).getNextStartedActivity())
                .setup().get();

        ScrollView page = help.findViewById(R.id.scrollViewHelp);
        assertTrue(page.isShown());
        assertNotNull(page.findViewById(R.id.pointchart));
        assertFalse(page.isVerticalScrollBarEnabled());

        Touch.press(GNWHelp.back);
        // Pressing alone must not finish; the action belongs to the release.
        assertFalse(help.isFinishing());
        Touch.release(GNWHelp.back);
        assertTrue(help.isFinishing());
    }
}
