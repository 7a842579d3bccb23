package com.melrivik.android.games.gnwlite53;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import java.time.Duration;
import java.util.Random;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** A game started as the mode picker's Easy button starts it, and the moves a test makes in it. */
final class GamePlay {

    final ActivityController<GameAndWatch> controller;
    final GameAndWatch game;
    private final long startedAt;
    private Intent lastOpened;

    private GamePlay() {
        // Each clear runnable draws the first route of its pair, and the last object.
        GameAndWatch.randomGenerator = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        GNWMode picker = Robolectric.buildActivity(GNWMode.class).setup().get();
        Touch.tap(GNWMode.easy);
        controller = Robolectric.buildActivity(GameAndWatch.class, shadowOf(picker).getNextStartedActivity());
        startedAt = SystemClock.uptimeMillis();
        game = controller.setup().get();
    }

    static GamePlay start() {
        return new GamePlay();
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the clock run on until the given time after the start of the game. */
    void runUntil(long millisAfterStart) {
        advance(startedAt + millisAfterStart - SystemClock.uptimeMillis());
    }

    boolean inFlight(int route) {
        return game.routeViews[route].getVisibility() == View.VISIBLE && !game.routeDone[route];
    }

    /** Waits, ten seconds at most, for the route to carry an object. */
    void awaitFlight(int route) {
        for (int i = 0; i < 100 && !inFlight(route); i++) {
            advance(100);
        }
        assertTrue("route " + route + " in flight", inFlight(route));
    }

    /** Waits for the route to carry an object, then lets it arrive with the given object type. */
    void arrive(int route, int objectType) {
        awaitFlight(route);
        game.routeObjectType[route] = objectType;
        game.routeCurrX[route] = game.routeDestX[route];
        game.routeCurrY[route] = game.routeDestY[route];
        for (int i = 0; i < 100 && !game.routeDone[route]; i++) {
            advance(100);
        }
        assertTrue("route " + route + " arrived", game.routeDone[route]);
    }

    /** Moves the man to the position (0 left, 1 middle, 2 right) with the game's own buttons. */
    void moveTo(int position) {
        while (game.currentState > position) {
            Touch.tap(game.leftButton);
        }
        while (game.currentState < position) {
            Touch.tap(game.rightButton);
        }
    }

    /** Builds the screen that the game opened for a result, with the intent it was given. */
    <T extends Activity> T openedScreen(Class<T> screen, int requestCode) {
        IntentForResult opened = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        assertEquals(requestCode, opened.requestCode);
        lastOpened = opened.intent;
        return Robolectric.buildActivity(screen, opened.intent).setup().get();
    }

    /** Asserts that the game started a new start menu and finished itself. */
    void assertBackAtMenu() {
        assertEquals(GNWMain.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    /** Hands the result of the screen built by openedScreen back to the game. */
    void answer(Activity screen) {
        shadowOf(game).receiveResult(lastOpened, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }
}
