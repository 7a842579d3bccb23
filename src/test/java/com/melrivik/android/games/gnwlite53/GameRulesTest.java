/*
 * Checks the scoring rules of the game screen, mostly by setting the static points and life and
 * calling processSuccHit or processFailHit directly: negative objects, free misses, the
 * pause-aware bomb countdown, speed steps, extra lives, background changes, top score saving and
 * the stored sound and music switches. Each test starts its own game through GamePlay.
 */
package com.melrivik.android.games.gnwlite53;

import static com.melrivik.android.games.gnwlite53.GamePlay.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rules that the game's jobs rest on: scoring, the bomb, rewards and the stored settings. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    private GamePlay play;
    private GameAndWatch game;

    @Before
    public void playersCanBeMade() {
        // A minute-long source lets the game's media players be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private void startGame() {
        play = GamePlay.start();
        game = play.game;
    }

    /** Moves every mark so that the next catch earns no reward. */
    private void noRewardsDue() {
        // Each mark is measured against points, so marks equal to points mean a step comes only
        // from points a test adds; 10000 keeps the top score out of reach.
        GameAndWatch.checkPoints = GameAndWatch.points;
        game.speedPointCheck = GameAndWatch.points;
        game.backgroundPointCheck = GameAndWatch.points;
        game.topScore = 10000;
    }

    @Test
    public void aCaughtNegativeObjectOnlyTakesItsPointsOffAndNeverBelowZero() {
        startGame();
        GameAndWatch.points = 120;
        // Type 3 is a negative object: from 120 it takes 10 points off and changes neither life,
        // speed nor celebration.
        play.arrive(1, 3);
        assertEquals(110, GameAndWatch.points);
        assertTrue(Touch.isImage(game.routeViews[1].getDrawable(), R.drawable.pointsminus10));
        assertEquals(5, GameAndWatch.life);
        assertEquals(View.INVISIBLE, game.celebrationView.getVisibility());
        assertEquals(800, game.speed);

        GameAndWatch.points = 4;
        // From 4, taking 10 would give -6, so points stop at 0.
        play.arrive(1, 3);
        assertEquals(0, GameAndWatch.points);
        assertEquals("0", game.pointsView.getText().toString());
    }

    @Test
    public void missingANegativeObjectOrABombCostsNothing() {
        startGame();
        // With the man on the right, route 0 passes with a negative object and route 1 with a
        // bomb; neither miss costs a life or starts the bomb.
        play.moveTo(2);
        play.arrive(0, 3);
        assertTrue(Touch.isImage(game.routeViews[0].getDrawable(), R.drawable.empty));
        play.arrive(1, 12);
        assertTrue(Touch.isImage(game.routeViews[1].getDrawable(), R.drawable.empty));
        assertEquals(5, GameAndWatch.life);
        assertEquals(" x 5", game.lifeView.getText().toString());
        assertEquals(800, game.speed);
        assertEquals(View.INVISIBLE, game.timeBombView.getVisibility());
    }

    @Test
    public void theBombCountdownStopsWhilePausedAndAStepEarnedMeanwhileAppliesAfterIt() {
        startGame();
        play.arrive(1, 12);
        // 6000 ms into the countdown the third frame shows; 20 s paused leave it there and the
        // bomb speed in place.
        advance(6000);

        BackKeyTest.pressBack(game);
        GNWDialog dialog = play.openedScreen(GNWDialog.class, 1);
        advance(20000);
        assertTrue(Touch.isImage(game.timeBombView.getDrawable(), R.drawable.timebombcounter03));
        assertEquals(game.timeBombSpeed, game.speed);
        Touch.tap(GNWDialog.resume);
        play.answer(dialog);

        // A catch at 60 points with the speed mark at 0 earns a step, held back while the bomb
        // runs and applied when it ends: 700 instead of 800.
        GameAndWatch.points = 60;
        noRewardsDue();
        game.speedPointCheck = 0;
        play.arrive(1, 0);
        assertEquals(game.timeBombSpeed, game.speed);
        advance(10000);
        assertEquals(700, game.speed);
        assertEquals(View.INVISIBLE, game.timeBombView.getVisibility());
    }

    @Test
    public void theSpeedStepsDownByAHundredEachModeStepAndStopsAtTheLimit() {
        startGame();
        noRewardsDue();
        int previous = 800;
        // A step needs more than 60 points past the last: +60 leaves the speed, one more lowers it
        // by 100, down to 400, where a further step changes nothing.
        for (int speed : new int[] {700, 600, 500, 400, 400}) {
            GameAndWatch.points += 60;
            game.processSuccHit();
            assertEquals(previous, game.speed);
            GameAndWatch.points += 1;
            game.processSuccHit();
            assertEquals(speed, game.speed);
            previous = speed;
        }
    }

    @Test
    public void anExtraLifeNeedsMoreThanFiftyPointsAndShowsTheOneUp() {
        startGame();
        noRewardsDue();
        // Exactly 50 points past the mark gives no life; 51 gives a sixth.
        GameAndWatch.points = 50;
        game.processSuccHit();
        assertEquals(5, GameAndWatch.life);

        GameAndWatch.points = 51;
        game.processSuccHit();
        assertEquals(6, GameAndWatch.life);
        assertEquals(" x 6", game.lifeView.getText().toString());
        advance(100);
        assertEquals(View.VISIBLE, game.oneUpView.getVisibility());
        advance(1100);
        assertEquals(View.INVISIBLE, game.oneUpView.getVisibility());
    }

    @Test
    public void theBackgroundMovesOnEveryFortyOddPointsWithWhiteTextOnlyOnTheLast() {
        startGame();
        noRewardsDue();
        int previous = R.drawable.background04;
        // The background moves on 41 points past the last change, from 04 through 08 and back to
        // 01; only background08 turns the life and clock text white.
        for (int background : new int[] {R.drawable.background05, R.drawable.background06,
                R.drawable.background07, R.drawable.background08, R.drawable.background01}) {
            GameAndWatch.points += 40;
            game.processSuccHit();
            assertTrue(Touch.isImage(game.gamePanel.getBackground(), previous));
            GameAndWatch.points += 1;
            game.processSuccHit();
            assertTrue(Touch.isImage(game.gamePanel.getBackground(), background));
            int text = background == R.drawable.background08 ? Color.WHITE : Color.BLACK;
            assertEquals(text, game.lifeView.getCurrentTextColor());
            assertEquals(text, game.clockView.getCurrentTextColor());
            previous = background;
        }
    }

    @Test
    public void theStoredTopScoreIsPassedOnceAGame() {
        GNWSettingsTest.prefs().edit().putInt("topscore", 80).commit();
        startGame();
        // Points equal to the stored 80 do not celebrate; 81 saves the score and pauses the game
        // until the celebration ends, within 3500 ms.
        GameAndWatch.points = 80;
        game.processSuccHit();
        assertEquals(View.INVISIBLE, game.celebrationView.getVisibility());

        GameAndWatch.points = 81;
        game.processSuccHit();
        assertEquals(81, GNWSettingsTest.prefs().getInt("topscore", -1));
        assertTrue(GameAndWatch.isPaused);
        advance(3500);
        assertFalse(GameAndWatch.isPaused);
        assertEquals(View.INVISIBLE, game.celebrationView.getVisibility());

        GameAndWatch.points = 90;
        game.processSuccHit();
        assertEquals(81, GNWSettingsTest.prefs().getInt("topscore", -1));
        assertFalse(GameAndWatch.isPaused);
    }

    @Test
    public void gameOverSavesOnlyAScoreAboveTheOneStoredAtTheStart() {
        GNWSettingsTest.prefs().edit().putInt("topscore", 100).commit();
        startGame();
        // Game over compares with the score stored at the start: 100 against 100 is kept, 101 is
        // saved.
        GameAndWatch.points = 100;
        GameAndWatch.life = 0;
        game.processFailHit();
        assertEquals(100, GNWSettingsTest.prefs().getInt("topscore", -1));

        startGame();
        GameAndWatch.points = 101;
        GameAndWatch.life = 0;
        game.processFailHit();
        assertEquals(101, GNWSettingsTest.prefs().getInt("topscore", -1));
    }

    @Test
    public void withMusicAndSoundTurnedOffInSettingsTheGameIsSilent() {
        // Both switches off before the game starts mean no music player is made, and a catch still
        // scores but plays no sound.
        GNWSettingsTest.open();
        Touch.tap(GNWSettings.musicOptions);
        Touch.tap(GNWSettings.soundOptions);
        startGame();
        assertNull(game.musicPlayer);
        play.arrive(1, 0);
        assertEquals(1, GameAndWatch.points);
        assertNull(game.routePlayer2);
        play.controller.pause().stop();
        assertTrue(game.isFinishing());
    }
}
