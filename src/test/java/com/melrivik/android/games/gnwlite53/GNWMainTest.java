/*
 * Starts the start menu from the package's launch intent and checks its three buttons: each shows
 * a pressed image while held and acts only on release, Play opening the mode picker and finishing
 * the menu, Settings and Help opening their screens over it and restoring their normal image.
 */
package com.melrivik.android.games.gnwlite53;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GNWMainTest {

    private GNWMain main;

    @Before
    public void launch() {
        // Resolving the launcher through the package manager also checks that the manifest names
        // the start menu as the launch entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melrivik.android.games.gnwlite53");
        assertEquals(GNWMain.class.getName(), launcher.getComponent().getClassName());
        main = Robolectric.buildActivity(GNWMain.class, launcher).setup().get();
    }

    @Test
    public void playOpensModePickerAndClosesMenu() {
        Touch.press(main.play);
        assertTrue(Touch.isImage(main.play.getBackground(), R.drawable.playclick));
        // Nothing is started until the finger lifts.
        assertNull(shadowOf(main).getNextStartedActivity());

        Touch.release(main.play);
        assertEquals(GNWMode.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsAndHelpOpenOverMenuAndRestoreTheirImage() {
        Touch.press(main.settings);
        assertTrue(Touch.isImage(main.settings.getBackground(), R.drawable.settingclick));
        Touch.release(main.settings);
        assertTrue(Touch.isImage(main.settings.getBackground(), R.drawable.setting));
        // Each getNextStartedActivity call takes the oldest queued intent off the queue, so this
        // sees the Settings launch and the later check sees only the Help launch.
        assertEquals(GNWSettings.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Touch.press(main.help);
        assertTrue(Touch.isImage(main.help.getBackground(), R.drawable.helpclick));
        Touch.release(main.help);
        assertTrue(Touch.isImage(main.help.getBackground(), R.drawable.help));
        assertEquals(GNWHelp.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Unlike Play, neither launch finishes the menu.
        assertFalse(main.isFinishing());
    }
}
