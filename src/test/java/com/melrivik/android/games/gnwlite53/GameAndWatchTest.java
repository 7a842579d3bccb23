/*
 * Plays the Easy game through GamePlay, which fixes the random draws and steps Robolectric's
 * paused main looper, and checks each job of the game screen: the opening state and launch timing,
 * moving the man, catches and misses, the bomb, a new top score, pausing, game over, sounds and
 * the buy screen. Screens the game opens for a result are built from its recorded intent and
 * answered with GamePlay.answer; static counters such as points and life are set directly where a
 * test needs them.
 */
package com.melrivik.android.games.gnwlite53;

import static com.melrivik.android.games.gnwlite53.GamePlay.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** One test a job of the game screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class GameAndWatchTest {

    private GamePlay play;
    private GameAndWatch game;

    @Before
    public void start() {
        // The media player shadow needs information for every source it is given, so each player
        // gets a 60000 ms source with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        play = GamePlay.start();
        game = play.game;
    }

    @Test
    public void aNewGameStartsFreshAndLaunchesThreeRoutesOneSecondApart() {
        assertEquals(" x 5", game.lifeView.getText().toString());
        assertEquals("0", game.pointsView.getText().toString());
        assertEquals(game.formatter.format(new Date()), game.clockView.getText().toString());
        assertTrue(game.clockView.getText().toString().matches("\\d\\d:\\d\\d"));
        // State 1 is the middle position, between 0 on the left and 2 on the right.
        assertEquals(1, game.currentState);
        assertTrue(Touch.isImage(game.stickmanView.getDrawable(), R.drawable.stickman1));
        assertTrue(Touch.isImage(game.gamePanel.getBackground(), R.drawable.background04));

        // Nothing is launched in the first second.
        play.runUntil(950);
        for (int route = 0; route < 6; route++) {
            assertFalse(play.inFlight(route));
        }
        // Route n is in flight by (n + 1) seconds after the start, so routes 0, 1 and 2 start by
        // 1000, 2000 and 3000 ms, each with the plain object image.
        for (int route = 0; route < 3; route++) {
            play.runUntil(1000 * (route + 1));
            assertTrue(play.inFlight(route));
            assertTrue(Touch.isImage(game.routeViews[route].getDrawable(), R.drawable.object));
        }
        assertFalse(play.inFlight(3) || play.inFlight(4) || play.inFlight(5));

        // Later launches come from the clear runnable, with the object it draws.
        play.arrive(1, 0);
        // A second after arriving, the route is cleared but not yet relaunched.
        advance(1000);
        assertFalse(play.inFlight(1));
        play.awaitFlight(1);
        // The fixed random returns bound - 1 on every draw, so the relaunched object is the last
        // type, 17.
        assertEquals(17, game.routeObjectType[1]);
        assertTrue(Touch.isImage(game.routeViews[1].getDrawable(), R.drawable.object8));
    }

    @Test
    public void theButtonsMoveTheManOnePositionAPressWithinTheEnds() {
        int[] images = {R.drawable.stickman0, R.drawable.stickman1, R.drawable.stickman2};

        Touch.press(game.leftButton);
        assertTrue(Touch.isImage(game.leftButton.getBackground(), R.drawable.left_button_push));
        Touch.release(game.leftButton);
        assertTrue(Touch.isImage(game.leftButton.getBackground(), R.drawable.left_button));
        assertEquals(0, game.currentState);
        // A second left press at position 0 stays at 0, since the position stops at the ends.
        Touch.tap(game.leftButton);
        assertEquals(0, game.currentState);
        assertTrue(Touch.isImage(game.stickmanView.getDrawable(), images[0]));

        // Three right presses from 0 give 1, 2, 2: the third is stopped at the right end.
        for (int expected : new int[] {1, 2, 2}) {
            Touch.press(game.rightButton);
            assertTrue(Touch.isImage(game.rightButton.getBackground(), R.drawable.right_button_push));
            Touch.release(game.rightButton);
            assertTrue(Touch.isImage(game.rightButton.getBackground(), R.drawable.right_button));
            assertEquals(expected, game.currentState);
            assertTrue(Touch.isImage(game.stickmanView.getDrawable(), images[expected]));
        }

        Touch.tap(game.leftButton);
        assertEquals(1, game.currentState);
        assertTrue(Touch.isImage(game.stickmanView.getDrawable(), images[1]));
    }

    @Test
    public void aManInTheRoutesPositionCatchesAndAMissCostsALife() {
        play.arrive(1, 2);  // 10 points, the man in the middle
        assertEquals(10, GameAndWatch.points);
        assertEquals("10", game.pointsView.getText().toString());
        assertTrue(Touch.isImage(game.routeViews[1].getDrawable(), R.drawable.points10));

        // With the man on the right, route 0 arrives where he is not: a miss, costing one life and
        // leaving points at 10.
        play.moveTo(2);
        play.arrive(0, 0);
        assertEquals(4, GameAndWatch.life);
        assertEquals(" x 4", game.lifeView.getText().toString());
        assertTrue(Touch.isImage(game.routeViews[0].getDrawable(), R.drawable.objectfail));
        assertEquals(10, GameAndWatch.points);
    }

    @Test
    public void aCaughtBombRunsAtBombSpeedForFifteenSeconds() {
        // Type 12 is the bomb: catching it switches to bomb speed, shows the first counter frame
        // and scores nothing.
        play.arrive(1, 12);
        assertEquals(game.timeBombSpeed, game.speed);
        assertEquals(View.VISIBLE, game.timeBombView.getVisibility());
        assertTrue(Touch.isImage(game.timeBombView.getDrawable(), R.drawable.timebombcounter01));
        assertTrue(Touch.isImage(game.routeViews[1].getDrawable(), R.drawable.timebombx));
        assertEquals(0, GameAndWatch.points);

        for (int frame : new int[] {R.drawable.timebombcounter02, R.drawable.timebombcounter03,
                R.drawable.timebombcounter04, R.drawable.timebombcounter05}) {
            advance(3000);
            assertTrue(Touch.isImage(game.timeBombView.getDrawable(), frame));
        }
        // After 12000 + 2900 ms the bomb speed still holds; 200 ms later, past fifteen seconds,
        // the speed is back to 800 and the counter hidden.
        advance(2900);
        assertEquals(game.timeBombSpeed, game.speed);
        advance(200);
        assertEquals(800, game.speed);
        assertEquals(View.INVISIBLE, game.timeBombView.getVisibility());
    }

    @Test
    public void passingTheTopScoreSavesItAndCelebratesWhileTheRoutesStandStill() {
        // The next catch makes 51, above any stored score since none exists, so it is saved at
        // once and celebrated; passing fifty points also gives a sixth life.
        GameAndWatch.points = 50;
        play.arrive(1, 0);
        assertEquals(51, GNWSettingsTest.prefs().getInt("topscore", -1));
        assertEquals(View.VISIBLE, game.celebrationView.getVisibility());
        assertEquals(6, GameAndWatch.life);

        // Routes stand still while the celebration shows; it hides by 4000 ms, and the routes move
        // within the next second.
        int[] standing = game.routeCurrX.clone();
        advance(3000);
        assertTrue(Arrays.equals(standing, game.routeCurrX));
        advance(1000);
        assertEquals(View.INVISIBLE, game.celebrationView.getVisibility());
        advance(1000);
        assertFalse(Arrays.equals(standing, game.routeCurrX));
    }

    @Test
    public void backPausesAndTheDialogResumesOrLeavesForTheMenu() {
        // By 2500 ms route 1 is in flight, so it has a position to watch.
        advance(2500);
        BackKeyTest.pressBack(game);
        assertTrue(GameAndWatch.isPaused);
        GNWDialog dialog = play.openedScreen(GNWDialog.class, 1);
        assertTrue(dialog.getWindow().isFloating());

        int standingX = game.routeCurrX[1];
        advance(3000);
        assertEquals(standingX, game.routeCurrX[1]);

        Touch.tap(GNWDialog.resume);
        // answer passes the dialog's result code and intent back to the game.
        play.answer(dialog);
        assertFalse(GameAndWatch.isPaused);
        advance(game.speed);
        // game.speed is taken as one tick's length, so route 1 moves once after resuming.
        assertEquals(standingX + game.routeIncreX[1] - 1, game.routeCurrX[1]);

        BackKeyTest.pressBack(game);
        dialog = play.openedScreen(GNWDialog.class, 1);
        Touch.tap(GNWDialog.mainMenu);
        play.answer(dialog);
        play.assertBackAtMenu();
    }

    @Test
    public void aMissWithNoLifeLeftEndsTheGameAndPlayAgainRestartsIt() {
        // With no life left and 30 points, the man on the left misses route 1, ending the game.
        GameAndWatch.life = 0;
        GameAndWatch.points = 30;
        play.moveTo(0);
        play.arrive(1, 0);

        assertEquals(30, GNWSettingsTest.prefs().getInt("topscore", -1));
        GNWGameOver over = play.openedScreen(GNWGameOver.class, 2);
        assertEquals("30", GNWGameOver.yourScoreView.getText().toString());
        int[] stopped = game.routeCurrX.clone();
        advance(900);
        assertTrue(Arrays.equals(stopped, game.routeCurrX));

        Touch.tap(GNWGameOver.playAgain);
        // Play again resets life and points in the same activity and relaunches routes on the same
        // schedule: route 0 by 1000 ms, route 1 after 1500 but by 2100 ms.
        play.answer(over);
        assertEquals(" x 5", game.lifeView.getText().toString());
        assertEquals("0", game.pointsView.getText().toString());
        assertFalse(game.isFinishing());
        advance(1000);
        assertTrue(play.inFlight(0));
        advance(500);
        assertFalse(play.inFlight(1));
        advance(600);
        assertTrue(play.inFlight(1));

        GameAndWatch.life = 0;
        play.moveTo(0);
        play.arrive(1, 0);
        over = play.openedScreen(GNWGameOver.class, 2);
        Touch.tap(GNWGameOver.mainMenu);
        play.answer(over);
        play.assertBackAtMenu();
    }

    @Test
    public void musicLoopsWhileTheGameRunsAndTheSoundOfACatchOrMissIsReleasedOnceItEnds() {
        assertNotNull(game.musicPlayer);
        ShadowMediaPlayer music = shadowOf(game.musicPlayer);
        assertEquals(R.raw.wet, music.getSourceResId());
        assertTrue(game.musicPlayer.isLooping());
        assertTrue(game.musicPlayer.isPlaying());

        // One-shot sounds last a second here; each player is released once its sound ends.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A catch plays on routePlayer2 and a miss on routePlayer1, with the eat and miss sounds.
        play.arrive(1, 0);
        ShadowMediaPlayer caught = shadowOf(game.routePlayer2);
        assertTrue(game.routePlayer2.isPlaying());
        assertEquals(R.raw.eat, caught.getSourceResId());
        play.moveTo(2);
        play.arrive(0, 0);
        ShadowMediaPlayer missed = shadowOf(game.routePlayer1);
        assertEquals(R.raw.miss, missed.getSourceResId());
        advance(1000);
        assertEquals(ShadowMediaPlayer.State.END, caught.getState());
        assertEquals(ShadowMediaPlayer.State.END, missed.getState());

        // Pausing and stopping releases the looping music, clears its field and finishes the game.
        play.controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
        assertNull(game.musicPlayer);
        assertTrue(game.isFinishing());
    }

    @Test
    public void leavingTheGameWhilePausedInABombLeavesNoTimerRunning() {
        // The bomb countdown is started, then paused by back, before the game is left.
        play.arrive(1, 12);
        BackKeyTest.pressBack(game);
        play.controller.pause().stop();
        advance(70000);  // past the end of the minute-long sounds, whose players finish last
        // Duration.ZERO means the main looper has nothing left queued.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theBuyScreenOpensTheListingOrGoesBackToTheMenu() {
        // The trial limit pauses the game and opens the buy screen with request code 3.
        game.limitOfTrial();
        assertTrue(GameAndWatch.isPaused);
        GNWBuy buy = play.openedScreen(GNWBuy.class, 3);
        Touch.tap(GNWBuy.buy);
        play.answer(buy);
        Intent listing = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals("market://details?id=com.melrivik.android.games.gnw53", listing.getDataString());
        assertTrue(game.isFinishing());

        // A fresh game checks the Later choice, which returns to a new start menu.
        GamePlay other = GamePlay.start();
        other.game.limitOfTrial();
        buy = other.openedScreen(GNWBuy.class, 3);
        Touch.tap(GNWBuy.later);
        other.answer(buy);
        other.assertBackAtMenu();
    }
}
