/*
 * Checks the mode picker opened from the start menu's Play button: Easy starts the game with a
 * mode extra of 0 and finishes the picker; Medium and Hard each show a full-version prompt whose
 * negative button only closes it and whose positive button opens the store listing; the picker's
 * own back button starts a new start menu and finishes. Easy, Medium and Hard show the pressed
 * short-button image while held.
 */
package com.melrivik.android.games.gnwlite53;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GNWModeTest {

    private GNWMode picker;

    @Before
    public void openFromMenu() {
        GNWMain main = Robolectric.buildActivity(GNWMain.class).setup().get();
        Touch.tap(main.play);
        picker = Robolectric.buildActivity(GNWMode.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void easyStartsTheGameInModeZeroAndClosesThePicker() {
        Touch.press(GNWMode.easy);
        assertTrue(Touch.isImage(GNWMode.easy.getBackground(), R.drawable.shortbuttonclick));
        Touch.release(GNWMode.easy);

        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(GameAndWatch.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing extra fail this check instead of reading as mode 0.
        assertEquals(0, started.getIntExtra("mode", -1));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void mediumAndHardOnlyOfferTheFullVersion() {
        for (Button locked : new Button[] {GNWMode.medium, GNWMode.hard}) {
            AlertDialog prompt = release(locked);
            prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Idling the main looper runs the dismissal that the button click posts, so isShowing
            // reflects the closed prompt.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(prompt.isShowing());
            // After either choice the button is back on its unpressed image.
            assertTrue(Touch.isImage(locked.getBackground(), R.drawable.shortbutton));
            assertNull(shadowOf(picker).getNextStartedActivity());

            prompt = release(locked);
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(prompt.isShowing());
            assertTrue(Touch.isImage(locked.getBackground(), R.drawable.shortbutton));
            Intent market = shadowOf(picker).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.melrivik.android.games.gnw53", market.getDataString());
            // Only the store intent is queued, and the picker stays open behind it.
            assertNull(shadowOf(picker).getNextStartedActivity());
            assertFalse(picker.isFinishing());
        }
    }

    /** Presses and releases a locked mode and returns the prompt it shows, before any choice. */
    private AlertDialog release(Button locked) {
        Touch.press(locked);
        assertTrue(Touch.isImage(locked.getBackground(), R.drawable.shortbuttonclick));
        Touch.release(locked);
        // The shadow keeps the latest dialog shown, so this is the prompt from this release.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Full Version - only at USD 1.99", shadowOf(prompt).getTitle().toString());
        // The prompt alone starts nothing until a choice is made.
        assertNull(shadowOf(picker).getNextStartedActivity());
        return prompt;
    }

    @Test
    public void backStartsANewMenuAndClosesThePicker() {
        // Unlike the hardware back key, which this screen ignores, this button leaves the picker
        // for a fresh start menu.
        Touch.tap(GNWMode.back);
        assertEquals(GNWMain.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }
}
