/*
 * Drives the settings screen opened from the start menu against the app's private preferences
 * file: the top score shown falls back to 0, Sound and Music each toggle a stored boolean and
 * their ON or OFF label, More opens a product web page, and back finishes without a result. prefs
 * and open are shared with the game tests.
 */
package com.melrivik.android.games.gnwlite53;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GNWSettingsTest {

    /**
     * The same named file the screen and the game read, so values written here are what they load.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("GameAndWatchPreferences", Context.MODE_PRIVATE);
    }

    /** Opens the screen as the start menu's Settings button does. */
    static GNWSettings open() {
        GNWMain main = Robolectric.buildActivity(GNWMain.class).setup().get();
        Touch.tap(main.settings);
        return Robolectric.buildActivity(GNWSettings.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void showsTheStoredTopScoreAndZeroWhenNoneIsStored() {
        // Robolectric starts each test with empty preferences, so no topscore key exists yet.
        open();
        assertEquals("0", GNWSettings.topScoreView.getText().toString());

        // commit writes at once, so the rebuilt screen reads 137.
        prefs().edit().putInt("topscore", 137).commit();
        open();
        assertEquals("137", GNWSettings.topScoreView.getText().toString());
    }

    @Test
    public void soundAndMusicFlipTheirStoredFlagAndLabel() {
        open();
        flips(GNWSettings.soundOptions, "sound", "Sound");
        flips(GNWSettings.musicOptions, "music", "Music");

        // One tap leaves sound OFF; the rebuilt screen shows its label comes from the stored flag,
        // while music, flipped twice, is ON again.
        Touch.tap(GNWSettings.soundOptions);
        open();
        assertEquals("Sound - OFF", GNWSettings.soundOptions.getText().toString());
        assertEquals("Music - ON", GNWSettings.musicOptions.getText().toString());
    }

    private static void flips(Button option, String key, String label) {
        assertEquals(label + " - ON", option.getText().toString());
        Touch.tap(option);
        assertEquals(label + " - OFF", option.getText().toString());
        // Each default passed to getBoolean is the opposite of the expected value, so an unwritten
        // key fails.
        assertFalse(prefs().getBoolean(key, true));
        Touch.tap(option);
        assertEquals(label + " - ON", option.getText().toString());
        assertTrue(prefs().getBoolean(key, false));
    }

    @Test
    public void moreOpensTheProductPage() {
        GNWSettings settings = open();
        Touch.tap(GNWSettings.moreDownload);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://games.example/android/product.jsp", page.getDataString());
    }

    @Test
    public void backFinishesWithoutAResult() {
        GNWSettings settings = open();
        Touch.tap(GNWSettings.back);
        assertTrue(settings.isFinishing());
        // RESULT_CANCELED is what an activity reports when it never sets a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }
}
