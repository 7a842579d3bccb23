package com.melrivik.android.games.gnwlite53;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Nearly all game state lives in fields rather than locals, because the runnables, touch listeners
 * and activity callbacks each read and change it between separate Handler callbacks.
 */
public class GameAndWatch extends Activity
{
    public static int checkPoints = 0;  // points when the last extra life was given
    /**
     * Static, like the other fields in this group, so values outlive a single activity instance in
     * the same process; resetDefaultValue sets points, checkPoints and life back to 0, 0 and 5
     * before each game.
     */
    public static int points = 0;
    /**
     * A miss at 0 lives drops this to -1, which ends the game, so a fresh game with 5 allows six
     * misses; life >= 0 is the test each route and clear runnable uses before it goes on.
     */
    public static int life = 5;
    /**
     * Opened in resetDefaultValue; gameOver and processSuccHit write the saved top score through
     * it, so neither may run before the first reset.
     */
    public static SharedPreferences mySettings = null;
    public static Random randomGenerator = new Random();
    /**
     * Set by a back press and by the top-score celebration. While it is true, route and clear
     * runnables re-post themselves after speed ms without moving and the bomb countdown checks
     * again every second, so the game freezes without losing its chains.
     */
    public static boolean isPaused = false;
    /**
     * Both are read from preferences in resetDefaultValue; sound gates every one-shot sound and
     * the bomb loop, and music gates only the looping background track.
     */
    public static boolean sound = true;
    public static boolean music = true;
    /**
     * Read from the launching intent's "mode" extra, with 0 as default; it selects the delays and
     * the object tables in resetDefaultValue.
     */
    public static int mode = 0;             // 0 is easy ; 1 is normal ; 2 is hard

    /**
     * 24-hour text, used once when the views are set up and then by clockProcess every 5 s.
     */
    public SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm");

    public TextView pointsView = null;
    public TextView clockView = null;
    public TextView lifeView = null;

    public Button leftButton = null;
    public Button rightButton = null;

    public AbsoluteLayout gamePanel = null;
    public RelativeLayout consolePanel = null;
    public ImageView stickmanView = null;
    /**
     * One image per route, indexed like the route arrays below; routes 0–2 enter at the left edge
     * and 3–5 at the right.
     */
    public ImageView[] routeViews = new ImageView[6];
    public ImageView celebrationView = null;
    public ImageView oneUpView = null;
    public ImageView timeBombView = null;

    public ImageView cliffView01 = null;
    public ImageView cliffView02 = null;

    /**
     * Only the two touch listeners change this; processRoutes compares it with currentCorrectState
     * at the moment a route lands.
     */
    public int currentState = 1;           // 0 is LEFT pos ; 1 is MIDDLE pos ; 2 is RIGHT pos

    public int screenHeight = 0;
    public int screenWidth = 0;

    /**
     * A route scores only if currentState matches its entry on the tick it lands; where the figure
     * stood while the object was falling does not matter.
     */
    public int currentCorrectState[] = new int[6];     // 0,1,2,2,1,0 are the correct stick man position for routes 1 to 6

    /**
     * Reset to 0 when a route starts and incremented on each move, but left at its final count
     * after landing, so the path checks in the clear runnables can also match a route that has
     * already landed.
     */
    public int routeState[] = new int[6];              // number of steps each route has taken
    public boolean routeDone[] = new boolean[6];       // check when route has been completed
    /**
     * Index into the four 18-entry tables. The clear runnables pick it with nextInt(18) just
     * before a launch; resetDefaultValue sets all six to 0, so the first object on routes 0–2
     * after a start or restart is always entry 0.
     */
    public int routeObjectType[] = new int[6];         // identifier for the possible items
    /**
     * Filled in resetDefaultValue from the display size. A route counts as landed when its x
     * equals its destination exactly; the clamps in processRoutes make that happen by snapping
     * both coordinates once either one reaches or passes its target.
     */
    public int routeDestX[] = new int[6];              // end co-ordinates x for the individual route
    public int routeDestY[] = new int[6];              // end co-ordinates y for the individual route
    public int routeCurrX[] = new int[6];              // current x co-ordinates
    public int routeCurrY[] = new int[6];              // current y co-ordinates
    /**
     * Per-tick step, found by dividing a distance by a step count; integer division truncates, so
     * a route can fall short after that many steps and need one more move before the clamp, as
     * traced for route 0 in resetDefaultValue.
     */
    public int routeIncreX[] = new int[6];             // increment x amount per process
    public int routeIncreY[] = new int[6];             // increment y amount per process

    /**
     * All four tables share one index. Entries are drawn uniformly, so duplicates set the odds:
     * easy mode has one bomb in 18, while hard mode has four bombs and four -10 objects in 18.
     */
    public int objectHolder[] = new int[18];        // to hold all the different possible objects
    public int objectSuccHolder[] = new int[18];    // image shown when the object above is caught
    public int objectFailHolder[] = new int[18];    // image shown when the object above is missed
    /**
     * -1001 marks a time bomb, not a score: processRoutes checks for it first and never adds it to
     * points.
     */
    public int pointHolder[] = new int[18];         // point value per object

    /**
     * Delay for every route and clear tick. Each re-post reads the current value, so a change here
     * speeds up or slows down all three chains from their next tick on.
     */
    public int speed = 1000;                           // delay in ms between route steps
    public int speedInterval = 100;                    // amount the delay is reduced by
    /**
     * Speed-ups stop once speed is at or below this; from each mode's start value, 100 ms steps
     * land on it exactly, e.g. in easy mode 800, 700, 600, 500, 400.
     */
    public int speedLimit = 400;                       // lowest delay reachable by speeding up
    /**
     * Holds the normal delay while a bomb's fixed delay is in force; a speed-up during a bomb
     * lowers this instead of speed, and the end of the countdown copies it back and then sets it
     * to 1000.
     */
    public int speedBeforeTimeBomb = 1000;             // delay to restore once the time bomb ends
    /**
     * One above speedLimit, so it never equals a delay reached in 100 ms steps from the start
     * values (easy mode: 401 against 800 to 400); speed == timeBombSpeed is how processSuccHit and
     * processTimeBombHit tell that a bomb is active.
     */
    public int timeBombSpeed = speedLimit + 1;         // special for time bomb speed value
    public int timeBombCounter = 0;                    // time bomb counter to decide what image to show

    /**
     * A life is given when points exceed checkPoints by more than this, that is 51 or more points
     * since the last award: from 0, a catch that takes points to 51 gives a life and moves
     * checkPoints to 51.
     */
    public int pointBreak = 50;            // check every x points to up user's life
    /**
     * Set to 50 when no score has been saved, so the first celebration ever needs more than 50
     * points; it is raised to the new score when the celebration fires.
     */
    public int topScore = 0;               // hold the high score
    /**
     * The saved score as loaded at reset, or 0 if none; gameOver saves the final score only if it
     * beats this.
     */
    public int finalTopScore = 0;
    public boolean topScoreBreak = false; // set once the high score celebration has been shown

    /**
     * Score at the last speed-up. Like the life and background checks, a step fires only when the
     * gain since the mark exceeds its break, and the mark then moves to the current score.
     */
    public int speedPointCheck = 0;    // check every x points to increase speed
    public int speedPointBreak = 100;  // tune breaker; smaller value for easy mode larger value for hard mode

    /**
     * Frame indexes for the celebration and extra-life animations and for the cliff image cycle;
     * each runnable advances its own counter and sets it back to 0 when it finishes.
     */
    public int celebrationCounter = 0;
    public int oneUpCounter = 0;
    public int cliffCounter = 0;
    
    /**
     * Index into backgroundHolder; resetDefaultValue starts it at 3.
     */
    public int backgroundCounter = 0;
    public int backgroundPointCheck = 0;   // check every x point to change background
    public int backgroundPointBreak = 40;  // points needed to change background
    /**
     * Eight images; processSuccHit shows white text over the last one and black text over the
     * others.
     */
    public int backgroundHolder[] = new int[8];        // holds all the background images

    /**
     * Created with the activity on the main thread, so every runnable here runs one at a time on
     * that thread and the shared fields are never changed by two callbacks at once.
     */
    private final Handler mHandler = new Handler();

    /**
     * musicPlayer loops for the whole game and timeBombPlayer during a bomb countdown; each of the
     * others holds the latest one-shot player, which releases itself when its sound ends.
     */
    public MediaPlayer musicPlayer = null;
    public MediaPlayer musicPlayer2 = null;
    public MediaPlayer timeBombPlayer = null;
    public MediaPlayer routePlayer1 = null;
    public MediaPlayer routePlayer2 = null;
    public MediaPlayer routePlayer3 = null;
    public MediaPlayer bombExplodePlayer = null;
    public MediaPlayer lifeUpPlayer = null;
    public MediaPlayer highScorePlayer = null;
    public MediaPlayer deductPlayer = null;
    public MediaPlayer gameOverPlayer = null;

    /**
     * Releases a one-shot sound's player once it has played, so that players do not pile up.
     */
    private final MediaPlayer.OnCompletionListener releaseOnCompletion = new MediaPlayer.OnCompletionListener()
    {
        public void onCompletion(MediaPlayer mp)
        {
            mp.release();
        }
    };
    
    /**
     * A fresh ad is requested at start and again on each background change.
     */
    public AdView adView = null;

    /**
     * Refreshes the HH:mm clock every 5 s. removeHandler never cancels it, so it keeps running
     * through game over and restart; onStop cancels it.
     */
    private final Runnable clockProcess = new Runnable()
    {
        public void run()
        {
            clockView.setText(formatter.format(new Date()));
            mHandler.postDelayed(clockProcess, 5000);
        }
    };

    /**
     * Six fixed runnables, one per route, so that removeCallbacks can find and cancel each one;
     * each passes its index to processRoutes, which re-posts this same runnable.
     */
    private final Runnable mProcessRoute1 = new Runnable()
    {
        public void run()
        {
            processRoutes(0);
        }
    };

    private final Runnable mProcessRoute2 = new Runnable()
    {
        public void run()
        {
            processRoutes(1);
        }
    };

    private final Runnable mProcessRoute3 = new Runnable()
    {
        public void run()
        {
            processRoutes(2);
        }
    };

    private final Runnable mProcessRoute4 = new Runnable()
    {
        public void run()
        {
            processRoutes(3);
        }
    };

    private final Runnable mProcessRoute5 = new Runnable()
    {
        public void run()
        {
            processRoutes(4);
        }
    };

    private final Runnable mProcessRoute6 = new Runnable()
    {
        public void run()
        {
            processRoutes(5);
        }
    };

    /**
     * Cycles the right cliff image through cliff03, cliff04 and back to cliff02 every 90 s,
     * whether or not the game is paused; removeHandler cancels it, and a restart posts it again.
     */
    private final Runnable mProcessCliff = new Runnable()
    {
        public void run()
        {
            if(cliffCounter == 0)
            {
                cliffView02.setImageResource(R.drawable.cliff03);
                cliffCounter++;
            }
            else if(cliffCounter == 1)
            {
                cliffView02.setImageResource(R.drawable.cliff04);
                cliffCounter++;
            }
            else if(cliffCounter == 2)
            {
                cliffView02.setImageResource(R.drawable.cliff02);
                cliffCounter = 0;
            }

            mHandler.postDelayed(mProcessCliff, 90000);
        }
    };

    /**
     * Countdown for a caught bomb. processTimeBombHit shows image 01 and posts this after 3 s;
     * calls 1 to 4 show images 02 to 05 3 s apart and the fifth ends the bomb, so an unpaused bomb
     * lasts 15 s. While paused it checks again every second without counting, which stretches the
     * countdown by the length of the pause.
     */
    private final Runnable mProcessTimeBomb = new Runnable()
    {
        public void run()
        {
            if(!isPaused)
            {
                ++timeBombCounter;
                if(timeBombCounter == 1)
                {
                    timeBombView.setImageResource(R.drawable.timebombcounter02);
                    mHandler.postDelayed(mProcessTimeBomb, 3000);
                }
                else if(timeBombCounter == 2)
                {
                    timeBombView.setImageResource(R.drawable.timebombcounter03);
                    mHandler.postDelayed(mProcessTimeBomb, 3000);
                }
                else if(timeBombCounter == 3)
                {
                    timeBombView.setImageResource(R.drawable.timebombcounter04);
                    mHandler.postDelayed(mProcessTimeBomb, 3000);
                }
                else if(timeBombCounter == 4)
                {
                    timeBombView.setImageResource(R.drawable.timebombcounter05);
                    mHandler.postDelayed(mProcessTimeBomb, 3000);
                }
                else
                {
                    timeBombCounter = 0;
                    // Restores the saved normal delay and then sets the saved value to 1000; the
                    // next bomb overwrites that, since speed is no longer timeBombSpeed.
                    speed = speedBeforeTimeBomb;
                    speedBeforeTimeBomb = 1000;
                    timeBombView.setVisibility(View.INVISIBLE);
                    // Stops only the looping bomb sound; the view is hidden above.
                    stopTimeBomb();
                }
            }
            else
            {
                mHandler.postDelayed(mProcessTimeBomb, 1000);
            }
        }
    };

    /**
     * Shows 16 frames 200 ms apart (01 up to 06, down to 01, up to 06 again) while the counter
     * runs from 0 to 15; the 17th call, about 3.4 s after showTopScoreCelebrate posts it, clears
     * isPaused, hides the view and resets the counter, so routes hold still for the whole
     * animation.
     */
    private final Runnable mProcessCelebration = new Runnable()
    {
        public void run()
        {
            if(celebrationCounter == 0)
            {
                celebrationView.setImageResource(R.drawable.celebration01);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 1)
            {
                celebrationView.setImageResource(R.drawable.celebration02);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 2)
            {
                celebrationView.setImageResource(R.drawable.celebration03);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 3)
            {
                celebrationView.setImageResource(R.drawable.celebration04);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 4)
            {
                celebrationView.setImageResource(R.drawable.celebration05);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 5)
            {
                celebrationView.setImageResource(R.drawable.celebration06);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 6)
            {
                celebrationView.setImageResource(R.drawable.celebration05);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 7)
            {
                celebrationView.setImageResource(R.drawable.celebration04);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 8)
            {
                celebrationView.setImageResource(R.drawable.celebration03);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 9)
            {
                celebrationView.setImageResource(R.drawable.celebration02);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 10)
            {
                celebrationView.setImageResource(R.drawable.celebration01);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 11)
            {
                celebrationView.setImageResource(R.drawable.celebration02);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 12)
            {
                celebrationView.setImageResource(R.drawable.celebration03);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 13)
            {
                celebrationView.setImageResource(R.drawable.celebration04);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 14)
            {
                celebrationView.setImageResource(R.drawable.celebration05);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else if(celebrationCounter == 15)
            {
                celebrationView.setImageResource(R.drawable.celebration06);
                mHandler.postDelayed(mProcessCelebration, 200);
                ++celebrationCounter;
            }
            else
            {
                isPaused = false;
                celebrationView.setVisibility(View.INVISIBLE);
                celebrationCounter = 0;
            }
        }
    };

    /**
     * Shown when a life is given: the view starts 140 px from the right edge and rises 20 px per
     * frame, from screenHeight - 200 to screenHeight - 280, over five frames 200 ms apart, then
     * hides; processSuccHit starts it 100 ms after the award, and it runs even while paused.
     */
    private final Runnable mProcessOneUp = new Runnable()
    {
        public void run()
        {
            if(oneUpCounter == 0)
            {
                oneUpView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, screenWidth - 140, screenHeight - 200));
                oneUpView.setVisibility(View.VISIBLE);

                mHandler.postDelayed(mProcessOneUp, 200);
                ++oneUpCounter;
            }
            else if(oneUpCounter == 1)
            {
                oneUpView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, screenWidth - 140, screenHeight - 220));
                mHandler.postDelayed(mProcessOneUp, 200);
                ++oneUpCounter;
            }
            else if(oneUpCounter == 2)
            {
                oneUpView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, screenWidth - 140, screenHeight - 240));
                mHandler.postDelayed(mProcessOneUp, 200);
                ++oneUpCounter;
            }
            else if(oneUpCounter == 3)
            {
                oneUpView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, screenWidth - 140, screenHeight - 260));
                mHandler.postDelayed(mProcessOneUp, 200);
                ++oneUpCounter;
            }
            else if(oneUpCounter == 4)
            {
                oneUpView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, screenWidth - 140, screenHeight - 280));
                mHandler.postDelayed(mProcessOneUp, 200);
                ++oneUpCounter;
            }
            else
            {
                oneUpView.setVisibility(View.INVISIBLE);
                oneUpCounter = 0;
            }
        }
    };

    /**
     * Runs one second after route 0 or 5 lands. It draws 0 to 15: 11–15 (5 in 16) tries route 0,
     * 6–10 (5 in 16) tries route 5, and 0–5 (6 in 16) waits one tick and draws again. A try is put
     * off in the same way while another route's step counter holds a listed value. It posts
     * exactly one successor unless life is below zero, which ends this pair's chain.
     */
    private final Runnable mProcessClearRoute1 = new Runnable()
    {
        public void run()
        {
                routeViews[0].setVisibility(View.INVISIBLE);
                routeViews[5].setVisibility(View.INVISIBLE);
                routeDone[0] = false;
                routeDone[5] = false;

                // A pair's single chain moves only one of its routes at a time, so hiding both
                // views above touches nothing in flight.
                if(!isPaused)
                {
                    if(life >= 0)
                    {
                        int counter = randomGenerator.nextInt(16);
                        if(counter > 10)
                        {
                            if(routeState[1] == 2 || routeState[4] == 1 || routeState[2] == 5)  // checking paths
                            {
                                mHandler.postDelayed(mProcessClearRoute1, speed);
                            }
                            else
                            {
                                // The object is chosen just before launch; processRoutes shows it
                                // on the route's first tick.
                                routeObjectType[0] = randomGenerator.nextInt(objectHolder.length);
                                mHandler.postDelayed(mProcessRoute1, speed);
                            }
                        }

                        else if(counter > 5)
                        {
                            if(routeState[2] == 0)  // checking paths
                            {
                                mHandler.postDelayed(mProcessClearRoute1, speed);
                            }
                            else
                            {
                                routeObjectType[5] = randomGenerator.nextInt(objectHolder.length);
                                mHandler.postDelayed(mProcessRoute6, speed);
                            }
                        }

                        else
                        {
                            mHandler.postDelayed(mProcessClearRoute1, speed);
                        }
                    }
                }
                else
                {
                    mHandler.postDelayed(mProcessClearRoute1, speed);
                }
        }
    };

    /**
     * Same scheme as the 0/5 clear, for routes 1 (on 11–15) and 4 (on 6–10), each with its own
     * path checks.
     */
    private final Runnable mProcessClearRoute2 = new Runnable()
    {
        public void run()
        {
                routeViews[1].setVisibility(View.INVISIBLE);
                routeViews[4].setVisibility(View.INVISIBLE);
                routeDone[1] = false;
                routeDone[4] = false;

                if(!isPaused)
                {
                    if(life >= 0)
                    {
                        int counter = randomGenerator.nextInt(16);
                        if(counter > 10)
                        {
                            if(routeState[2] == 2 || routeState[5] == 1)  // checking paths
                            {
                                mHandler.postDelayed(mProcessClearRoute2, speed);
                            }
                            else
                            {
                                routeObjectType[1] = randomGenerator.nextInt(objectHolder.length);
                                mHandler.postDelayed(mProcessRoute2, speed);
                            }
                        }
                        else if(counter > 5)
                        {
                            if(routeState[5] == 2 || routeState[2] == 3)  // checking paths
                            {
                                mHandler.postDelayed(mProcessClearRoute2, speed);
                            }
                            else
                            {
                                routeObjectType[4] = randomGenerator.nextInt(objectHolder.length);
                                mHandler.postDelayed(mProcessRoute5, speed);
                            }
                        }
                        else
                        {
                            mHandler.postDelayed(mProcessClearRoute2, speed);
                        }
                    }
                }
                else
                {
                    mHandler.postDelayed(mProcessClearRoute2, speed);
                }
        }
    };

    /**
     * Clears routes 2 and 3; route 2 launches on 11–15 with no path check, while route 3 launches
     * on 6–10 unless one of four step counters holds its listed value.
     */
    private final Runnable mProcessClearRoute3 = new Runnable()
    {
        public void run()
        {
                routeViews[2].setVisibility(View.INVISIBLE);
                routeViews[3].setVisibility(View.INVISIBLE);
                routeDone[2] = false;
                routeDone[3] = false;

                if(!isPaused)
                {
                    if(life >= 0)
                    {
                        int counter = randomGenerator.nextInt(16);
                        if(counter > 10)
                        {
                                routeObjectType[2] = randomGenerator.nextInt(objectHolder.length);
                                mHandler.postDelayed(mProcessRoute3, speed);
                        }
                        else if(counter > 5)
                        {
                            if(routeState[0] == 1 || routeState[5] == 6 || routeState[1] == 4 || routeState[4] == 3)  // checking paths
                            {
                                mHandler.postDelayed(mProcessClearRoute3, speed);
                            }
                            else
                            {
                                routeObjectType[3] = randomGenerator.nextInt(objectHolder.length);
                                mHandler.postDelayed(mProcessRoute4, speed);
                            }
                        }
                        else
                        {
                            mHandler.postDelayed(mProcessClearRoute3, speed);
                        }
                    }
                }
                else
                {
                    mHandler.postDelayed(mProcessClearRoute3, speed);
                }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState); 

        setContentView(R.layout.main); 
        
        // The AdView is declared in the layout; requestFreshAd asks the AdMob library to load an
        // ad into it.
        adView = (AdView)findViewById(R.id.ad);
        adView.requestFreshAd();

        // Views must be looked up before resetDefaultValue, which writes to them.
        initAllView();
        resetDefaultValue();

        leftButton.setOnTouchListener( new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only the press moves the figure, one position per touch; holding the button does
                // not repeat the move, and a press against the edge just sets the same image
                // again.
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    leftButton.setBackgroundResource(R.drawable.left_button_push);
                    if(currentState == 0)   // already at the left
                    {
                        stickmanView.setImageResource(R.drawable.stickman0);
                    }
                    else if(currentState == 1)
                    {
                        --currentState;
                        stickmanView.setImageResource(R.drawable.stickman0);
                    }
                    else if(currentState == 2)
                    {
                        --currentState;
                        stickmanView.setImageResource(R.drawable.stickman1);
                    }
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    leftButton.setBackgroundResource(R.drawable.left_button);
                }

                // Returning false passes the event on to the button itself; a clickable view
                // consumes the press, so this listener still receives the matching ACTION_UP and
                // can restore the unpressed background.
                return false;
            }
        });

        rightButton.setOnTouchListener( new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    rightButton.setBackgroundResource(R.drawable.right_button_push);
                    if(currentState == 0)
                    {
                        ++currentState;
                        stickmanView.setImageResource(R.drawable.stickman1);
                    }
                    else if(currentState == 1)
                    {
                        ++currentState;
                        stickmanView.setImageResource(R.drawable.stickman2);
                    }
                    else if(currentState == 2)   // already at the right
                    {
                        stickmanView.setImageResource(R.drawable.stickman2);
                    }
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    rightButton.setBackgroundResource(R.drawable.right_button);
                }
                return false;
            }
        });

        // Starts one route from each pair a second apart, so the three chains are out of step;
        // routes 3–5 start only through the clear runnables.
        mHandler.postDelayed(mProcessRoute1, 1000);
        mHandler.postDelayed(mProcessRoute2, 2000);
        mHandler.postDelayed(mProcessRoute3, 3000);
        mHandler.postDelayed(clockProcess, 5000);
        mHandler.postDelayed(mProcessCliff, 90000);

        playMusic();
    }

    /**
     * Looks up every view from R.layout.main and places the figure and both cliffs from the
     * display size; it must run after setContentView.
     */
    public void initAllView()
    {
        routeViews[0] = (ImageView)findViewById(R.id.routeView00);
        routeViews[1] = (ImageView)findViewById(R.id.routeView01);
        routeViews[2] = (ImageView)findViewById(R.id.routeView02);
        routeViews[3] = (ImageView)findViewById(R.id.routeView03);
        routeViews[4] = (ImageView)findViewById(R.id.routeView04);
        routeViews[5] = (ImageView)findViewById(R.id.routeView05);

        pointsView = (TextView)findViewById(R.id.pointsView);
        clockView = (TextView)findViewById(R.id.clockView);
        lifeView = (TextView)findViewById(R.id.lifeView);

        leftButton = (Button)findViewById(R.id.buttonLeft);
        rightButton = (Button)findViewById(R.id.buttonRight);

        stickmanView = (ImageView)findViewById(R.id.stickmanView);
        celebrationView = (ImageView)findViewById(R.id.celebrationView);
        oneUpView = (ImageView)findViewById(R.id.oneUpView);
        timeBombView = (ImageView)findViewById(R.id.timeBombView);
        cliffView01 = (ImageView)findViewById(R.id.cliffView01);
        cliffView02 = (ImageView)findViewById(R.id.cliffView02);

        clockView.setText(formatter.format(new Date()));

        gamePanel = (AbsoluteLayout)findViewById(R.id.gamePanel);
        // Display.getHeight and getWidth give the full display in pixels, so every position here
        // and in resetDefaultValue is an absolute pixel offset inside gamePanel.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        // The figure is placed 70 px left of the centre and 150 px above the bottom; on a 480x800
        // display that is (170, 650).
        stickmanView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int)(screenWidth * 0.50) - 70, screenHeight - 150));

        cliffView01.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, -5, screenHeight - 320));
        cliffView02.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, screenWidth - 95, screenHeight - 320));
    }

    /**
     * Puts every game value back to its start: mode tables, delays, route geometry, score, lives,
     * counters and view states. It cancels no callbacks itself, so a caller must remove pending
     * ones first, as the restart path does.
     */
    public void resetDefaultValue()
    {
        mode = getIntent().getIntExtra("mode", 0);
        System.out.println("********************** MODE IS " + mode);
            
        mySettings = this.getSharedPreferences("GameAndWatchPreferences", MODE_PRIVATE);
        // -1 means no score has been saved yet.
        topScore = mySettings.getInt("topscore", -1);

        if(topScore == -1)
        {
            topScore = 50;
            finalTopScore = 0;
        }
        else
        {
            finalTopScore = topScore;
        }

        topScoreBreak = false;

        // Both default to on when never saved.
        sound = mySettings.getBoolean("sound", true);
        music = mySettings.getBoolean("music", true);

        backgroundHolder[0] = R.drawable.background01;
        backgroundHolder[1] = R.drawable.background02;
        backgroundHolder[2] = R.drawable.background03;
        backgroundHolder[3] = R.drawable.background04;
        backgroundHolder[4] = R.drawable.background05;
        backgroundHolder[5] = R.drawable.background06;
        backgroundHolder[6] = R.drawable.background07;
        backgroundHolder[7] = R.drawable.background08;

        // Each mode sets its start delay and the matching saved delay, the points needed per
        // speed-up, and the four 18-entry tables. Easy and normal differ only in entry 13 and in
        // the delays, while hard turns entries 5, 8 and 15 into -10 objects and 13, 14 and 17 into
        // bombs.
        if(mode == 0)   // easy mode
        {
            speed = 800;
            speedBeforeTimeBomb = 800;
            speedPointBreak = 60;

            speedInterval = 100;
            speedLimit = 400;
            timeBombSpeed = speedLimit + 1;

            objectHolder[0] = R.drawable.object;        // 1 points
            objectHolder[1] = R.drawable.object1;       // 1 points
            objectHolder[2] = R.drawable.object2;       // 10 points
            objectHolder[3] = R.drawable.object3;       // -10 points
            objectHolder[4] = R.drawable.object4;       // 5 points
            objectHolder[5] = R.drawable.object5;       // 3 points
            objectHolder[6] = R.drawable.object6;       // 2 points
            objectHolder[7] = R.drawable.object7;       // 1 points
            objectHolder[8] = R.drawable.object8;       // 1 points
            objectHolder[9] = R.drawable.object9;       // 1 points
            objectHolder[10] = R.drawable.object10;     // 1 points
            objectHolder[11] = R.drawable.object11;     // 1 points
            objectHolder[12] = R.drawable.timebomb;     // TIMEBOMB 
            objectHolder[13] = R.drawable.object3;      // -10 points
            objectHolder[14] = R.drawable.object1;      // 1 points
            objectHolder[15] = R.drawable.object8;      // 1 points
            objectHolder[16] = R.drawable.object11;     // 1 points
            objectHolder[17] = R.drawable.object8;      // 1 points

            objectSuccHolder[0] = R.drawable.points1;           // 1 points
            objectSuccHolder[1] = R.drawable.points1;           // 1 points
            objectSuccHolder[2] = R.drawable.points10;          // 10 points
            objectSuccHolder[3] = R.drawable.pointsminus10;     // -10 points
            objectSuccHolder[4] = R.drawable.points5;           // 5 points
            objectSuccHolder[5] = R.drawable.points3;           // 3 points
            objectSuccHolder[6] = R.drawable.points2;           // 2 points
            objectSuccHolder[7] = R.drawable.points1;           // 1 points
            objectSuccHolder[8] = R.drawable.points1;           // 1 points
            objectSuccHolder[9] = R.drawable.points1;           // 1 points
            objectSuccHolder[10] = R.drawable.points1;          // 1 points
            objectSuccHolder[11] = R.drawable.points1;          // 1 points
            objectSuccHolder[12] = R.drawable.timebombx;        // TIMEBOMB
            objectSuccHolder[13] = R.drawable.pointsminus10;    // -10 points
            objectSuccHolder[14] = R.drawable.points1;          // 1 points
            objectSuccHolder[15] = R.drawable.points1;          // 1 points
            objectSuccHolder[16] = R.drawable.points1;          // 1 points
            objectSuccHolder[17] = R.drawable.points1;          // 1 points

            objectFailHolder[0] = R.drawable.objectfail;
            objectFailHolder[1] = R.drawable.objectfail;
            objectFailHolder[2] = R.drawable.objectfail;
            // Negative objects and bombs get the empty image when missed, in line with
            // processRoutes, where missing them costs nothing.
            objectFailHolder[3] = R.drawable.empty;
            objectFailHolder[4] = R.drawable.objectfail;
            objectFailHolder[5] = R.drawable.objectfail;
            objectFailHolder[6] = R.drawable.objectfail;
            objectFailHolder[7] = R.drawable.objectfail;
            objectFailHolder[8] = R.drawable.objectfail;
            objectFailHolder[9] = R.drawable.objectfail;
            objectFailHolder[10] = R.drawable.objectfail;
            objectFailHolder[11] = R.drawable.objectfail;
            objectFailHolder[12] = R.drawable.empty;
            objectFailHolder[13] = R.drawable.empty;
            objectFailHolder[14] = R.drawable.objectfail;
            objectFailHolder[15] = R.drawable.objectfail;
            objectFailHolder[16] = R.drawable.objectfail;
            objectFailHolder[17] = R.drawable.objectfail;

            pointHolder[0] = 1;     // 1 points
            pointHolder[1] = 1;     // 1 points
            pointHolder[2] = 10;    // 10 points
            pointHolder[3] = -10;   // -10 points
            pointHolder[4] = 5;     // 5 points
            pointHolder[5] = 3;     // 3 points
            pointHolder[6] = 2;     // 2 points
            pointHolder[7] = 1;     // 1 points
            pointHolder[8] = 1;     // 1 points
            pointHolder[9] = 1;     // 1 points
            pointHolder[10] = 1;    // 1 points
            pointHolder[11] = 1;    // 1 points
            // The bomb marker is not a score; processRoutes never adds it to points.
            pointHolder[12] = -1001;// TIMEBOMB
            pointHolder[13] = -10;  // -10 points
            pointHolder[14] = 1;    // 1 points
            pointHolder[15] = 1;    // 1 points
            pointHolder[16] = 1;    // 1 points
            pointHolder[17] = 1;    // 1 points
        }
        else if(mode == 1)  // normal mode
        {
            // Normal mode starts at 600 ms, so three speed-ups of 100 reach its 300 ms limit.
            speed = 600;
            speedBeforeTimeBomb = 600;
            speedPointBreak = 80;

            speedInterval = 100;
            speedLimit = 300;
            timeBombSpeed = speedLimit + 1;

            objectHolder[0] = R.drawable.object;        // 1 points
            objectHolder[1] = R.drawable.object1;       // 1 points
            objectHolder[2] = R.drawable.object2;       // 10 points
            objectHolder[3] = R.drawable.object3;       // -10 points
            objectHolder[4] = R.drawable.object4;       // 5 points
            objectHolder[5] = R.drawable.object5;       // 3 points
            objectHolder[6] = R.drawable.object6;       // 2 points
            objectHolder[7] = R.drawable.object7;       // 1 points
            objectHolder[8] = R.drawable.object8;       // 1 points
            objectHolder[9] = R.drawable.object9;       // 1 points
            objectHolder[10] = R.drawable.object10;     // 1 points
            objectHolder[11] = R.drawable.object11;     // 1 points
            objectHolder[12] = R.drawable.timebomb;     // TIMEBOMB
            objectHolder[13] = R.drawable.object;      // 1 points
            objectHolder[14] = R.drawable.object1;      // 1 points
            objectHolder[15] = R.drawable.object8;      // 1 points
            objectHolder[16] = R.drawable.object11;     // 1 points
            objectHolder[17] = R.drawable.object8;      // 1 points

            objectSuccHolder[0] = R.drawable.points1;           // 1 points
            objectSuccHolder[1] = R.drawable.points1;           // 1 points
            objectSuccHolder[2] = R.drawable.points10;          // 10 points
            objectSuccHolder[3] = R.drawable.pointsminus10;     // -10 points
            objectSuccHolder[4] = R.drawable.points5;           // 5 points
            objectSuccHolder[5] = R.drawable.points3;           // 3 points
            objectSuccHolder[6] = R.drawable.points2;           // 2 points
            objectSuccHolder[7] = R.drawable.points1;           // 1 points
            objectSuccHolder[8] = R.drawable.points1;           // 1 points
            objectSuccHolder[9] = R.drawable.points1;           // 1 points
            objectSuccHolder[10] = R.drawable.points1;          // 1 points
            objectSuccHolder[11] = R.drawable.points1;          // 1 points
            objectSuccHolder[12] = R.drawable.timebombx;        // TIMEBOMB
            objectSuccHolder[13] = R.drawable.points1;     // 1 points
            objectSuccHolder[14] = R.drawable.points1;          // 1 points
            objectSuccHolder[15] = R.drawable.points1;          // 1 points
            objectSuccHolder[16] = R.drawable.points1;          // 1 points
            objectSuccHolder[17] = R.drawable.points1;          // 1 points

            objectFailHolder[0] = R.drawable.objectfail;
            objectFailHolder[1] = R.drawable.objectfail;
            objectFailHolder[2] = R.drawable.objectfail;
            objectFailHolder[3] = R.drawable.empty;
            objectFailHolder[4] = R.drawable.objectfail;
            objectFailHolder[5] = R.drawable.objectfail;
            objectFailHolder[6] = R.drawable.objectfail;
            objectFailHolder[7] = R.drawable.objectfail;
            objectFailHolder[8] = R.drawable.objectfail;
            objectFailHolder[9] = R.drawable.objectfail;
            objectFailHolder[10] = R.drawable.objectfail;
            objectFailHolder[11] = R.drawable.objectfail;
            objectFailHolder[12] = R.drawable.empty;
            objectFailHolder[13] = R.drawable.objectfail;
            objectFailHolder[14] = R.drawable.objectfail;
            objectFailHolder[15] = R.drawable.objectfail;
            objectFailHolder[16] = R.drawable.objectfail;
            objectFailHolder[17] = R.drawable.objectfail;

            pointHolder[0] = 1;     // 1 points
            pointHolder[1] = 1;     // 1 points
            pointHolder[2] = 10;    // 10 points
            pointHolder[3] = -10;   // -10 points
            pointHolder[4] = 5;     // 5 points
            pointHolder[5] = 3;     // 3 points
            pointHolder[6] = 2;     // 2 points
            pointHolder[7] = 1;     // 1 points
            pointHolder[8] = 1;     // 1 points
            pointHolder[9] = 1;     // 1 points
            pointHolder[10] = 1;    // 1 points
            pointHolder[11] = 1;    // 1 points
            pointHolder[12] = -1001;// TIMEBOMB
            pointHolder[13] = 1;    // 1 points
            pointHolder[14] = 1;    // 1 points
            pointHolder[15] = 1;    // 1 points
            pointHolder[16] = 1;    // 1 points
            pointHolder[17] = 1;    // 1 points
        }
        else if(mode == 2)  // hard mode
        {
            // Hard mode starts at 300 ms with a 200 ms limit, so it has room for only one
            // speed-up.
            speed = 300;
            speedBeforeTimeBomb = 300;
            speedPointBreak = 80;

            speedInterval = 100;
            speedLimit = 200;
            timeBombSpeed = speedLimit + 1;

            objectHolder[0] = R.drawable.object;        // 1 points
            objectHolder[1] = R.drawable.object1;       // 1 points
            objectHolder[2] = R.drawable.object2;       // 10 points
            objectHolder[3] = R.drawable.object3;       // -10 points
            objectHolder[4] = R.drawable.object4;       // 5 points
            objectHolder[5] = R.drawable.object3;       // -10 points
            objectHolder[6] = R.drawable.object6;       // 2 points
            objectHolder[7] = R.drawable.object7;       // 1 points
            objectHolder[8] = R.drawable.object3;       // -10 points
            objectHolder[9] = R.drawable.object9;       // 1 points
            objectHolder[10] = R.drawable.object10;     // 1 points
            objectHolder[11] = R.drawable.object11;     // 1 points
            objectHolder[12] = R.drawable.timebomb;     // TIMEBOMB
            objectHolder[13] = R.drawable.timebomb;     // TIMEBOMB
            objectHolder[14] = R.drawable.timebomb;     // TIMEBOMB
            objectHolder[15] = R.drawable.object3;      // -10 points
            objectHolder[16] = R.drawable.object11;     // 1 points
            objectHolder[17] = R.drawable.timebomb;     // TIMEBOMB

            objectSuccHolder[0] = R.drawable.points1;           // 1 points
            objectSuccHolder[1] = R.drawable.points1;           // 1 points
            objectSuccHolder[2] = R.drawable.points10;          // 10 points
            objectSuccHolder[3] = R.drawable.pointsminus10;     // -10 points
            objectSuccHolder[4] = R.drawable.points5;           // 5 points
            objectSuccHolder[5] = R.drawable.pointsminus10;     // -10 points
            objectSuccHolder[6] = R.drawable.points2;           // 2 points
            objectSuccHolder[7] = R.drawable.points1;           // 1 points
            objectSuccHolder[8] = R.drawable.pointsminus10;     // -10 points
            objectSuccHolder[9] = R.drawable.points1;           // 1 points
            objectSuccHolder[10] = R.drawable.points1;          // 1 points
            objectSuccHolder[11] = R.drawable.points1;          // 1 points
            objectSuccHolder[12] = R.drawable.timebombx;        // TIMEBOMB
            objectSuccHolder[13] = R.drawable.timebombx;        // TIMEBOMB
            objectSuccHolder[14] = R.drawable.timebombx;        // TIMEBOMB
            objectSuccHolder[15] = R.drawable.pointsminus10;    // -10 points
            objectSuccHolder[16] = R.drawable.points1;          // 1 points
            objectSuccHolder[17] = R.drawable.timebombx;          // TIMEBOMB

            objectFailHolder[0] = R.drawable.objectfail;
            objectFailHolder[1] = R.drawable.objectfail;
            objectFailHolder[2] = R.drawable.objectfail;
            objectFailHolder[3] = R.drawable.empty;
            objectFailHolder[4] = R.drawable.objectfail;
            objectFailHolder[5] = R.drawable.empty;
            objectFailHolder[6] = R.drawable.objectfail;
            objectFailHolder[7] = R.drawable.objectfail;
            objectFailHolder[8] = R.drawable.empty;
            objectFailHolder[9] = R.drawable.objectfail;
            objectFailHolder[10] = R.drawable.objectfail;
            objectFailHolder[11] = R.drawable.objectfail;
            objectFailHolder[12] = R.drawable.empty;
            objectFailHolder[13] = R.drawable.empty;
            objectFailHolder[14] = R.drawable.empty;
            objectFailHolder[15] = R.drawable.empty;
            objectFailHolder[16] = R.drawable.objectfail;
            objectFailHolder[17] = R.drawable.empty;

            pointHolder[0] = 1;     // 1 points
            pointHolder[1] = 1;     // 1 points
            pointHolder[2] = 10;    // 10 points
            pointHolder[3] = -10;   // -10 points
            pointHolder[4] = 5;     // 5 points
            pointHolder[5] = -10;   // -10 points
            pointHolder[6] = 2;     // 2 points
            pointHolder[7] = 1;     // 1 points
            pointHolder[8] = -10;   // -10 points
            pointHolder[9] = 1;     // 1 points
            pointHolder[10] = 1;    // 1 points
            pointHolder[11] = 1;    // 1 points
            pointHolder[12] = -1001;// TIMEBOMB
            pointHolder[13] = -1001;// TIMEBOMB
            pointHolder[14] = -1001;// TIMEBOMB
            pointHolder[15] = -10;  // -10 points
            pointHolder[16] = 1;    // 1 points
            pointHolder[17] = -1001;    // TIMEBOMB
        }

        currentCorrectState[0] = 0;
        currentCorrectState[1] = 1;
        currentCorrectState[2] = 2;
        currentCorrectState[3] = 2;
        currentCorrectState[4] = 1;
        currentCorrectState[5] = 0;

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        // With a 480x800 display route 0 aims at (160, 660) with steps of 22 and 94. After seven
        // moves it is at (154, 658), just short, so the eighth move takes it to (176, 752) and the
        // next tick snaps it to (160, 660) and scores.
        routeDestX[0] = (int)(screenWidth * 0.50) - 80;
        routeDestY[0] = screenHeight - 140;
        routeIncreX[0] = (routeDestX[0] / 7);
        routeIncreY[0] = (routeDestY[0] / 7);
        routeCurrX[0] = 0;
        routeCurrY[0] = 0;

        routeDestX[1] = (int)(screenWidth * 0.50) - 15;
        routeDestY[1] = screenHeight - 170;
        routeIncreX[1] = (routeDestX[1] / 10);
        routeIncreY[1] = (routeDestY[1] / 10);
        routeCurrX[1] = 0;
        routeCurrY[1] = 0;
        
        routeDestX[2] = (int)(screenWidth * 0.50) + 50;
        routeDestY[2] = screenHeight - 140;
        routeIncreX[2] = (routeDestX[2] / 12);
        routeIncreY[2] = (routeDestY[2] / 12);
        routeCurrX[2] = 0;
        routeCurrY[2] = 0;

        routeDestX[3] = (int)(screenWidth * 0.50) + 50;
        routeDestY[3] = screenHeight - 140;
        // Right-hand routes start at screenWidth - 30, but their x step comes from the full width:
        // on 480x800 route 3 aims at (290, 660) with an x step of (480 - 290) / 7 = 27.
        routeIncreX[3] = ((screenWidth - routeDestX[3]) / 7);
        routeIncreY[3] = (routeDestY[3] / 7);
        routeCurrX[3] = screenWidth - 30;
        routeCurrY[3] = 0;

        routeDestX[4] = (int)(screenWidth * 0.50) - 15;
        routeDestY[4] = screenHeight - 170;
        routeIncreX[4] = (routeDestX[4] / 10);
        routeIncreY[4] = (routeDestY[4] / 10);
        routeCurrX[4] = screenWidth - 30;
        routeCurrY[4] = 0;

        // On 480x800 route 5 aims at (160, 660) with steps of (480 - 160) / 12 = 26 and 660 / 12 =
        // 55.
        routeDestX[5] = (int)(screenWidth * 0.50) - 80;
        routeDestY[5] = screenHeight - 140;
        routeIncreX[5] = ((screenWidth - routeDestX[5]) / 12);
        routeIncreY[5] = (routeDestY[5] / 12);
        routeCurrX[5] = screenWidth - 30;
        routeCurrY[5] = 0;

        // Score and lives start over, so the static fields keep nothing from the previous game.
        points = 0;
        checkPoints = 0;
        life = 5;
        timeBombCounter = 0;

        currentState = 1;                   // default position; 0 left ; 1 middle ; 2 right 

        routeObjectType[0] = 0;
        routeObjectType[1] = 0;
        routeObjectType[2] = 0;
        routeObjectType[3] = 0;
        routeObjectType[4] = 0;
        routeObjectType[5] = 0;

        routeState[0] = 0;
        routeState[1] = 0;
        routeState[2] = 0;
        routeState[3] = 0;
        routeState[4] = 0;
        routeState[5] = 0;

        celebrationCounter = 0;
        oneUpCounter = 0;
        // Starts on the fourth image, so the background changes to images 4, 5, 6 and 7 before its
        // first wrap back to 0.
        backgroundCounter = 3;
        backgroundPointCheck = 0;
        speedPointCheck = 0;
        cliffCounter = 0;

        isPaused = false;

        routeDone[0] = false;
        routeDone[1] = false;
        routeDone[2] = false;
        routeDone[3] = false;
        routeDone[4] = false;
        routeDone[5] = false;

        lifeView.setText(" x " + life);
        pointsView.setText("" + points);

        stickmanView.setImageResource(R.drawable.stickman1);
        cliffView02.setImageResource(R.drawable.cliff02);

        // default background
        gamePanel.setBackgroundResource(backgroundHolder[backgroundCounter]);

        // Black text goes with every background but the last, which processSuccHit pairs with
        // white text.
        lifeView.setTextColor(Color.BLACK);
        clockView.setTextColor(Color.BLACK);

        // Route views start hidden; each becomes visible on its route's first tick.
        routeViews[0].setVisibility(View.INVISIBLE);
        routeViews[1].setVisibility(View.INVISIBLE);
        routeViews[2].setVisibility(View.INVISIBLE);
        routeViews[3].setVisibility(View.INVISIBLE);
        routeViews[4].setVisibility(View.INVISIBLE);
        routeViews[5].setVisibility(View.INVISIBLE);
        celebrationView.setVisibility(View.INVISIBLE);
        oneUpView.setVisibility(View.INVISIBLE);
        timeBombView.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from processFailHit in the middle of a route tick. It cancels route, clear and cliff
     * callbacks, but that tick then goes on to post its pair's clear, which, when it fires, sees
     * life below zero and posts nothing, unless a restart cancels it first.
     */
    public void gameOver()
    {
        removeHandler();

        // Stops only the bomb loop sound; mProcessTimeBomb is not cancelled here and finishes its
        // countdown on its own.
        stopTimeBomb();
        playGameOverPlayer();
        
        // Compared with the score loaded at start, not topScore, so a game that already saved a
        // higher score mid-game writes it here again.
        if(points > finalTopScore)
        {
            SharedPreferences.Editor prefEditor = mySettings.edit();
            prefEditor.putInt("topscore", points);
            prefEditor.commit();
        }

        // Request code 2 sends the game-over screen's answer to onActivityResult, which either
        // restarts or leaves.
        Intent i = new Intent(GameAndWatch.this, GNWGameOver.class);
        i.putExtra("score", points);
        startActivityForResult(i, 2);
    }

    /**
     * One tick of route routeID. At its start coordinate it shows the chosen object; once the
     * destination is reached or passed it clamps the position there; it moves the view, and then
     * either scores the landing and hands the pair to its clear runnable, or moves one step and
     * re-posts itself after speed ms. With life below zero it does nothing and posts nothing,
     * which ends that chain.
     */
    public void processRoutes(final int routeID)
    {
        if(!isPaused)
        {
            if(life >= 0)
            {
                // Routes 0–2 start at x 0 and move right, and 3–5 start at screenWidth - 30 and
                // move left, so the start test and the passed-destination test differ between the
                // halves.
                if(routeID < 3)     // left division
                {
                    // Standing on the start coordinate is what marks a new object; the landing
                    // branch below puts the route back there.
                    if(routeCurrX[routeID] == 0)
                    {
                        routeViews[routeID].setVisibility(View.VISIBLE);
                        routeViews[routeID].setImageResource(objectHolder[routeObjectType[routeID]]);
                        routeState[routeID] = 0;
                        routeDone[routeID] = false;
                    }

                    // Snapping both coordinates once either one reaches its target keeps x exactly
                    // equal to destX, which the landing test depends on.
                    if(routeCurrX[routeID] >= routeDestX[routeID])
                    {
                        routeCurrX[routeID] = routeDestX[routeID];
                        routeCurrY[routeID] = routeDestY[routeID];
                    }

                    if(routeCurrY[routeID] >= routeDestY[routeID])
                    {
                        routeCurrX[routeID] = routeDestX[routeID];
                        routeCurrY[routeID] = routeDestY[routeID];
                    }
                }
                else        // right division
                {
                    // Right-hand start coordinate; it must match the one set in resetDefaultValue
                    // and after landing, or the new object is never shown.
                    if(routeCurrX[routeID] == screenWidth - 30)
                    {
                        routeViews[routeID].setVisibility(View.VISIBLE);
                        routeViews[routeID].setImageResource(objectHolder[routeObjectType[routeID]]);
                        routeState[routeID] = 0;
                        routeDone[routeID] = false;
                    }

                    // For leftward routes, passing the destination means x at or below it.
                    if(routeCurrX[routeID] <= routeDestX[routeID])
                    {
                        routeCurrX[routeID] = routeDestX[routeID];
                        routeCurrY[routeID] = routeDestY[routeID];
                    }

                    if(routeCurrY[routeID] >= routeDestY[routeID])
                    {
                        routeCurrX[routeID] = routeDestX[routeID];
                        routeCurrY[routeID] = routeDestY[routeID];
                    }
                }

                // AbsoluteLayout positions the view by these x and y pixel offsets inside
                // gamePanel.
                routeViews[routeID].setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, routeCurrX[routeID], routeCurrY[routeID]));

                // Landing. Exact equality holds only after a clamp or an exact step, so a route
                // that neither reached nor passed its target keeps moving.
                if(routeCurrX[routeID] == routeDestX[routeID])
                {
                    routeDone[routeID] = true;
                    System.out.println("================== FINISHING ROUTE = " + routeID + " = " + routeState[routeID]);

                    // Only the figure's position at this tick decides catch or miss.
                    if(currentState == currentCorrectState[routeID])
                    {
                        // A caught bomb does not touch points; it shows the burst image and starts
                        // the bomb countdown.
                        if(pointHolder[routeObjectType[routeID]] == -1001)
                        {
                            routeViews[routeID].setImageResource(R.drawable.timebombx);
                            processTimeBombHit();
                        }
                        else
                        {
                            // Points never drop below zero: with 4 points, catching a -10 object
                            // leaves 0.
                            points = points + pointHolder[routeObjectType[routeID]];
                            if(points < 0)
                                points = 0;
                            pointsView.setText("" + points);
                            routeViews[routeID].setImageResource(objectSuccHolder[routeObjectType[routeID]]);
                            // Negative catches get the deduct sound and skip processSuccHit, so
                            // they never give a life, a speed-up or a background change.
                            if(pointHolder[routeObjectType[routeID]] < 0)
                            {
                                playDeductPointPlayer();
                            }
                            else
                            {
                                playRoutePlayer(routeID);
                                processSuccHit();
                            }
                        }
                    }
                    else
                    {
                        // A missed bomb simply vanishes, at no cost.
                        if(pointHolder[routeObjectType[routeID]] == -1001)
                        {
                            routeViews[routeID].setImageResource(R.drawable.empty);
                        }
                        else
                        {
                            routeViews[routeID].setImageResource(objectFailHolder[routeObjectType[routeID]]);
                            
                            // Only a missed non-negative object costs a life; processFailHit may
                            // call gameOver from inside this tick, and the clear below is still
                            // posted.
                            if(pointHolder[routeObjectType[routeID]] < 0)
                            {
                                // missing a negative object costs nothing
                            }
                            else
                            {
                                playFailRoutePlayer(routeID);
                                processFailHit();
                            }
                        }
                    }
                    
                    // clear position
                    if(routeID < 3)
                    {
                        // Back to the start coordinate, so the next launch on this route is seen
                        // as a new object.
                        routeCurrX[routeID] = 0;
                        routeCurrY[routeID] = 0;
                    }
                    else
                    {
                        routeCurrX[routeID] = screenWidth - 30;
                        routeCurrY[routeID] = 0;
                    }

                    // The pair's clear runs one second later; the landing image stays on screen
                    // until then.
                    if(routeID == 0 || routeID == 5)
                    {
                        mHandler.postDelayed(mProcessClearRoute1, 1000);
                    }
                    else if(routeID == 1 || routeID == 4)
                    {
                        mHandler.postDelayed(mProcessClearRoute2, 1000);
                    }
                    else if(routeID == 2 || routeID == 3)
                    {
                        mHandler.postDelayed(mProcessClearRoute3, 1000);
                    }
                }
                else
                {
                    // Route 0 moves by its plain steps, while the other routes adjust theirs by
                    // small offsets to bend their paths.
                    if(routeID == 0)
                    {
                        routeCurrX[routeID] = routeCurrX[routeID] + routeIncreX[routeID];
                        routeCurrY[routeID] = routeCurrY[routeID] + routeIncreY[routeID];
                        ++routeState[routeID];
                        mHandler.postDelayed(mProcessRoute1, speed);
                    }
                    else if(routeID == 1)
                    {
                        // On 480x800 route 1 aims at (225, 630) and moves (21, 61): after ten
                        // moves it is at (210, 610), the eleventh reaches (231, 671), and the next
                        // tick snaps it to (225, 630).
                        routeCurrX[routeID] = routeCurrX[routeID] + routeIncreX[routeID] - 1;
                        routeCurrY[routeID] = routeCurrY[routeID] + routeIncreY[routeID] - 2;
                        ++routeState[routeID];
                        mHandler.postDelayed(mProcessRoute2, speed);
                    }
                    else if(routeID == 2)
                    {
                        // Two phases give route 2 a curved path: on 480x800, with steps of 24 and
                        // 55, seven moves of (24, 45) reach (168, 315), then moves of (19, 63)
                        // take y to 693 on the thirteenth move, which snaps to (290, 660) while x
                        // is still 282.
                        if(routeState[routeID] < 7)
                        {
                            routeCurrX[routeID] = routeCurrX[routeID] + routeIncreX[routeID];
                            routeCurrY[routeID] = routeCurrY[routeID] + routeIncreY[routeID] - 10;
                        }
                        else
                        {
                            routeCurrX[routeID] = routeCurrX[routeID] + routeIncreX[routeID] - 5;
                            routeCurrY[routeID] = routeCurrY[routeID] + routeIncreY[routeID] + 8;
                        }
                        ++routeState[routeID];
                        mHandler.postDelayed(mProcessRoute3, speed);
                    }
                    else if(routeID == 3)
                    {
                        // On 480x800 route 3 moves (-27, 102): six moves from 450 reach x 288, at
                        // or below 290, so it snaps from y 612 to (290, 660).
                        routeCurrX[routeID] = routeCurrX[routeID] - routeIncreX[routeID];
                        routeCurrY[routeID] = routeCurrY[routeID] + routeIncreY[routeID] + 8;
                        ++routeState[routeID];
                        mHandler.postDelayed(mProcessRoute4, speed);
                    }
                    else if(routeID == 4)
                    {
                        // On 480x800 route 4 aims at (225, 630) with steps of 22 and 63 and moves
                        // (-23, 62): the tenth move from 450 reaches x 220, which snaps to the
                        // destination.
                        routeCurrX[routeID] = routeCurrX[routeID] - routeIncreX[routeID] - 1;
                        routeCurrY[routeID] = routeCurrY[routeID] + routeIncreY[routeID] - 1;
                        ++routeState[routeID];
                        mHandler.postDelayed(mProcessRoute5, speed);
                    }
                    else if(routeID == 5)
                    {
                        // On 480x800 route 5 makes seven moves of (-26, 47) from 450 to (268,
                        // 329), then moves of (-20, 63) bring x to 148 on the thirteenth, which
                        // snaps to (160, 660).
                        if(routeState[routeID] < 7)
                        {
                            routeCurrX[routeID] = routeCurrX[routeID] - routeIncreX[routeID];
                            routeCurrY[routeID] = routeCurrY[routeID] + routeIncreY[routeID] - 8;
                        }
                        else
                        {
                            routeCurrX[routeID] = routeCurrX[routeID] - routeIncreX[routeID] + 6;
                            routeCurrY[routeID] = routeCurrY[routeID] + routeIncreY[routeID] + 8;
                        }
                        ++routeState[routeID];
                        mHandler.postDelayed(mProcessRoute6, speed);
                    }
                }
            }
        }
        else
        {
            // Paused: the route holds its position and looks again after speed ms, so its chain
            // survives the pause.
            if(routeID == 0)
                mHandler.postDelayed(mProcessRoute1, speed);
            else if(routeID == 1)
                mHandler.postDelayed(mProcessRoute2, speed);
            else if(routeID == 2)
                mHandler.postDelayed(mProcessRoute3, speed);
            else if(routeID == 3)
                mHandler.postDelayed(mProcessRoute4, speed);
            else if(routeID == 4)
                mHandler.postDelayed(mProcessRoute5, speed);
            else if(routeID == 5)
                mHandler.postDelayed(mProcessRoute6, speed);
        }
    }

    /**
     * Leaving the screen ends the game. Callbacks are removed, the clock and bomb countdown's too,
     * the music and bomb loop stop, and the activity finishes, so coming back does not resume it.
     */
    @Override
    protected void onStop()
    {
        System.out.println("=================== STOP STOP");

        removeHandler();                
        mHandler.removeCallbacks(clockProcess);
        mHandler.removeCallbacks(mProcessTimeBomb);
        stopMusic();
        stopTimeBomb();
        finish();
        super.onStop();
    }

    @Override
    protected void onResume()
    {
        System.out.println("=================== ON RESUME");
        
        super.onResume();
    }

    /**
     * Cancels the six route runnables, the three clears and the cliff cycle; the clock, bomb
     * countdown, celebration and extra-life animation keep running, and onStop removes the clock
     * and countdown itself.
     */
    public void removeHandler()
    {
        try
        {
            mHandler.removeCallbacks(mProcessRoute1);
            mHandler.removeCallbacks(mProcessRoute2);
            mHandler.removeCallbacks(mProcessRoute3);
            mHandler.removeCallbacks(mProcessRoute4);
            mHandler.removeCallbacks(mProcessRoute5);
            mHandler.removeCallbacks(mProcessRoute6);
            mHandler.removeCallbacks(mProcessClearRoute1);
            mHandler.removeCallbacks(mProcessClearRoute2);
            mHandler.removeCallbacks(mProcessClearRoute3);
            mHandler.removeCallbacks(mProcessCliff);
        }
        catch(Exception ex)
        {
            System.out.println("=================== ERROR AT STOP");
            ex.printStackTrace();
        }
    }

    /**
     * Runs after each non-negative catch, once points are updated, and checks four independent
     * thresholds in turn: extra life, speed-up, first top-score beat and background change. Each
     * one counts from its own mark, so a single catch can set off several.
     */
    public void processSuccHit()
    {
        if((points - checkPoints) > pointBreak)
        {
            checkPoints = points;
            life = life + 1;
            lifeView.setText(" x " + life);

            playLifeUpPlayer();
            mHandler.postDelayed(mProcessOneUp, 100);

        }

        // In easy mode the break is 60, so gaining 61 points since the last speed-up takes 800 to
        // 700; during a bomb the saved delay drops instead, and the end of the countdown puts it
        // in force.
        if((points - speedPointCheck) > speedPointBreak)
        {
            speedPointCheck = points;
            if(speed != timeBombSpeed)
            {
                if(speed > speedLimit)
                    speed = speed - speedInterval;
            }
            else
            {
                if(speedBeforeTimeBomb > speedLimit)
                    speedBeforeTimeBomb = speedBeforeTimeBomb - speedInterval;
            }
        }

        // Fires at most once per game, since only resetDefaultValue clears topScoreBreak; the
        // score is saved at once, and the celebration pauses play.
        if(!topScoreBreak && points > topScore)
        {
            topScore = points;
            SharedPreferences.Editor prefEditor = mySettings.edit();
            prefEditor.putInt("topscore", points);
            prefEditor.commit();

            playHighScorePlayer();
            showTopScoreCelebrate();
        }

        // With a break of 40 and a start index of 3 the images go 4, 5, 6, then 7 with white text,
        // then wrap to 0 with black text again.
        if((points - backgroundPointCheck) > backgroundPointBreak)
        {
            backgroundPointCheck = points;
            backgroundCounter = backgroundCounter + 1;
            if(backgroundCounter > (backgroundHolder.length - 1))
            {
                backgroundCounter = 0;
                gamePanel.setBackgroundResource(backgroundHolder[backgroundCounter]);
                lifeView.setTextColor(Color.BLACK);
                clockView.setTextColor(Color.BLACK);
            }
            else if(backgroundCounter == (backgroundHolder.length - 1))
            {
                gamePanel.setBackgroundResource(backgroundHolder[backgroundCounter]);
                lifeView.setTextColor(Color.WHITE);
                clockView.setTextColor(Color.WHITE);
            }
            else
            {
                gamePanel.setBackgroundResource(backgroundHolder[backgroundCounter]);
            }

            adView.requestFreshAd();
        }
    }

    /**
     * With 0 lives, a miss gives -1 and ends the game without updating the life text.
     */
    public void processFailHit()
    {
        life = life - 1;

        if(life < 0)
        {
            gameOver();
        }
        else
        {
            lifeView.setText(" x " + life);
        }
    }

    /**
     * Switches all chains to timeBombSpeed and starts the 15 s countdown over.
     */
    public void processTimeBombHit()
    {
        // The normal delay is saved only when no bomb is active, so a second bomb during a
        // countdown keeps the first saved value instead of saving timeBombSpeed.
        if(speed != timeBombSpeed)
            speedBeforeTimeBomb = speed;

        speed = timeBombSpeed;

        try
        {
            // Cancels any running countdown so that only one exists, starting again from image 01.
            mHandler.removeCallbacks(mProcessTimeBomb);
        }
        catch(Exception ex) {}

        playTimeBomb();

        timeBombCounter = 0;
        timeBombView.setImageResource(R.drawable.timebombcounter01);
        // The countdown image sits at a fixed offset of (10, 50) at the top left, whatever the
        // display size.
        timeBombView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 10, 50));
        timeBombView.setVisibility(View.VISIBLE);

        mHandler.postDelayed(mProcessTimeBomb, 3000);
    }

    /**
     * Pauses the game and starts mProcessCelebration, which unpauses it when done; topScoreBreak
     * blocks a second celebration in the same game.
     */
    public void showTopScoreCelebrate()
    {
        isPaused = true;
        topScoreBreak = true;
        celebrationView.setVisibility(View.VISIBLE);
        mHandler.postDelayed(mProcessCelebration, 200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Build.VERSION.SDK holds the API level as a string. Up to level 7 a first back press is
        // sent to onBackPressed here; above it the key goes to super.onKeyDown. Every other key
        // returns false without calling super.
        if ( Integer.valueOf(Build.VERSION.SDK) <= 7 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            // Take care of calling this method on earlier versions of
            // the platform where it doesn't exist.
            onBackPressed();
        }
        else if(Integer.valueOf(Build.VERSION.SDK) > 7 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

    /**
     * Overriding this method allows us to recognize when the user presses
     * the Android hardware Back button.
     */
    @Override
    public void onBackPressed()
    {
        // Called by the platform, or by onKeyDown above on older versions.
        isPaused = true;
        // Request code 1: isPaused stays true until this dialog returns RESULT_OK without EXIT.
        Intent i = new Intent(GameAndWatch.this, GNWDialog.class);
        startActivityForResult(i, 1);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data)
    {
        super.onActivityResult(reqCode, resultCode, data);

        // Request codes: 1 is the pause dialog, 2 the game-over screen, 3 the purchase screen. In
        // each case only RESULT_OK acts, and an EXIT extra of true opens GNWMain and finishes this
        // activity.
        switch (reqCode)
        {
            case (1) :
                // Any other result leaves isPaused true, so the game stays frozen.
                if (resultCode == Activity.RESULT_OK)
                {
                    boolean exit = false;
                    if (data != null)
                    {
                        exit = data.getBooleanExtra("EXIT", false);
                    }

                    if(exit)
                    {
                        System.out.println("====================== EXIT 1");
                        Intent intent = new Intent(GameAndWatch.this, GNWMain.class);
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        // The only place the pause from a back press is lifted.
                        isPaused = false;
                    }
                }
                break;

            case (2) :
                if (resultCode == Activity.RESULT_OK)
                {
                    boolean exit = false;
                    if (data != null)
                    {
                        exit = data.getBooleanExtra("EXIT", false);
                    }

                    if(exit)
                    {
                        System.out.println("====================== EXIT 2");
                        Intent intent = new Intent(GameAndWatch.this, GNWMain.class);
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        // Restart after game over. The clock is not posted again because
                        // removeHandler never cancelled it. The clear that the last miss posted
                        // is cancelled, so that it launches no second chain of a route.
                        removeHandler();
                        resetDefaultValue();
                        // The same staggered starts as onCreate; music is not restarted because
                        // gameOver never stopped it.
                        mHandler.postDelayed(mProcessRoute1, 1000);
                        mHandler.postDelayed(mProcessRoute2, 2000);
                        mHandler.postDelayed(mProcessRoute3, 3000);
                        mHandler.postDelayed(mProcessCliff, 90000);
                    }
                }
                break;

            case (3) :
                if (resultCode == Activity.RESULT_OK)
                {
                    boolean exit = false;
                    if (data != null)
                    {
                        exit = data.getBooleanExtra("EXIT", false);
                    }

                    if(exit)
                    {
                        System.out.println("====================== EXIT 3");
                        Intent intent = new Intent(GameAndWatch.this, GNWMain.class);
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        // Without EXIT, it opens the store listing named by the market URI and
                        // finishes the game.
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melrivik.android.games.gnw53"));
                        startActivity(myIntent);
                        finish();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Creates a new looping player for the background track when music is on. MediaPlayer.create
     * returns null if it fails, and the exception that follows leads to one retry, after which a
     * failure is silent.
     */
    public void playMusic()
    {
        if(music)
        {
            try
            {
                musicPlayer = null;
                musicPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.wet);
                musicPlayer.setLooping(true);
                musicPlayer.start();
            }
            catch(Exception ex0)
            {
                try
                {
                    musicPlayer = null;
                    musicPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.wet);
                    musicPlayer.setLooping(true);
                    musicPlayer.start();
                } catch (Exception ex) {}
            }
        }
    }

    /**
     * Releases the track only while it is looping, which playMusic sets on each player it creates;
     * with no player, the exception path tries once more and gives up silently.
     */
    public void stopMusic()
    {
        if(music)
        {
            try
            {
                if(musicPlayer.isLooping())
                {
                    musicPlayer.setLooping(false);
                    musicPlayer.stop();
                    musicPlayer.release();
                    musicPlayer = null;
                }
            }
            catch(Exception ex0)
            {
                try
                {
                    musicPlayer.setLooping(false);
                    musicPlayer.stop();
                    musicPlayer.release();
                    musicPlayer = null;
                }
                catch(Exception ex)
                {

                }
            }
        }
    }

    /**
     * Plays the one-shot explosion, then replaces any playing bomb loop with a new one, so a
     * second bomb does not add a second loop while the first is playing.
     */
    public void playTimeBomb()
    {
        if(sound)
        {
            try
            {
                playBombExplodePlayer();

                // The loop is stopped and released before the field is overwritten, so the old
                // player is not left running.
                if(timeBombPlayer != null && timeBombPlayer.isPlaying())
                {
                    stopTimeBomb();
                }

                timeBombPlayer = null;
                timeBombPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.timebomb);
                timeBombPlayer.setLooping(true);
                timeBombPlayer.start();
            }
            catch(Exception ex0)
            {
                try
                {
                    if(timeBombPlayer != null && timeBombPlayer.isPlaying())
                    {
                        stopTimeBomb();
                    }

                    timeBombPlayer = null;
                    timeBombPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.timebomb);
                    timeBombPlayer.setLooping(true);
                    timeBombPlayer.start();
                }
                catch(Exception ex)
                {
                }
            }
        }
    }

    /**
     * Stops and releases the loop and clears the field; with no player, the null access is caught
     * and ignored, so gameOver and onStop can call this when no bomb is active.
     */
    public void stopTimeBomb()
    {
        if(sound)
        {
            try
            {
                if(timeBombPlayer.isLooping())
                {
                    timeBombPlayer.setLooping(false);
                    timeBombPlayer.stop();
                    timeBombPlayer.release();
                    timeBombPlayer = null;
                }
            }
            catch(Exception ex0)
            {
                try
                {
                    timeBombPlayer.setLooping(false);
                    timeBombPlayer.stop();
                    timeBombPlayer.release();
                    timeBombPlayer = null;
                }
                catch(Exception ex)
                {

                }
            }

        }
    }

    /**
     * Routes of a pair share one player field (0/5, 1/4, 2/3). Each call creates a new player and
     * overwrites that field; each player releases itself when its sound ends.
     */
    public void playRoutePlayer(final int routeID)
    {
        if(sound)
        {
            try
            {
                if(routeID == 0)
                {
                    routePlayer1 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                    routePlayer1.setOnCompletionListener(releaseOnCompletion);
                    routePlayer1.start();
                }
                else if(routeID == 1)
                {
                    routePlayer2 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                    routePlayer2.setOnCompletionListener(releaseOnCompletion);
                    routePlayer2.start();
                }
                else if(routeID == 2)
                {
                    routePlayer3 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                    routePlayer3.setOnCompletionListener(releaseOnCompletion);
                    routePlayer3.start();
                }
                else if(routeID == 3)
                {
                    routePlayer3 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                    routePlayer3.setOnCompletionListener(releaseOnCompletion);
                    routePlayer3.start();
                }
                else if(routeID == 4)
                {
                    routePlayer2 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                    routePlayer2.setOnCompletionListener(releaseOnCompletion);
                    routePlayer2.start();
                }
                else if(routeID == 5)
                {
                    routePlayer1 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                    routePlayer1.setOnCompletionListener(releaseOnCompletion);
                    routePlayer1.start();
                }
            }
            catch(Exception ex0)
            {
                try
                {
                    if(routeID == 0)
                    {
                        routePlayer1 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                        routePlayer1.setOnCompletionListener(releaseOnCompletion);
                        routePlayer1.start();
                    }
                    else if(routeID == 1)
                    {
                        routePlayer2 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                        routePlayer2.setOnCompletionListener(releaseOnCompletion);
                        routePlayer2.start();
                    }
                    else if(routeID == 2)
                    {
                        routePlayer3 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                        routePlayer3.setOnCompletionListener(releaseOnCompletion);
                        routePlayer3.start();
                    }
                    else if(routeID == 3)
                    {
                        routePlayer3 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                        routePlayer3.setOnCompletionListener(releaseOnCompletion);
                        routePlayer3.start();
                    }
                    else if(routeID == 4)
                    {
                        routePlayer2 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                        routePlayer2.setOnCompletionListener(releaseOnCompletion);
                        routePlayer2.start();
                    }
                    else if(routeID == 5)
                    {
                        routePlayer1 = MediaPlayer.create(GameAndWatch.this, R.raw.eat);
                        routePlayer1.setOnCompletionListener(releaseOnCompletion);
                        routePlayer1.start();
                    }

                }
                catch(Exception ex) {}
            }
        }
    }

    /**
     * Pairs player fields like playRoutePlayer but plays the miss sound, so a catch sound and a
     * miss sound on the same pair share one field.
     */
    public void playFailRoutePlayer(final int routeID)
    {
        if(sound)
        {
            try
            {
                if(routeID == 0)
                {
                    routePlayer1 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                    routePlayer1.setOnCompletionListener(releaseOnCompletion);
                    routePlayer1.start();
                }
                else if(routeID == 1)
                {
                    routePlayer2 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                    routePlayer2.setOnCompletionListener(releaseOnCompletion);
                    routePlayer2.start();
                }
                else if(routeID == 2)
                {
                    routePlayer3 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                    routePlayer3.setOnCompletionListener(releaseOnCompletion);
                    routePlayer3.start();
                }
                else if(routeID == 3)
                {
                    routePlayer3 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                    routePlayer3.setOnCompletionListener(releaseOnCompletion);
                    routePlayer3.start();
                }
                else if(routeID == 4)
                {
                    routePlayer2 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                    routePlayer2.setOnCompletionListener(releaseOnCompletion);
                    routePlayer2.start();
                }
                else if(routeID == 5)
                {
                    routePlayer1 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                    routePlayer1.setOnCompletionListener(releaseOnCompletion);
                    routePlayer1.start();
                }
            }
            catch(Exception ex0)
            {
                try
                {
                    if(routeID == 0)
                    {
                        routePlayer1 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                        routePlayer1.setOnCompletionListener(releaseOnCompletion);
                        routePlayer1.start();
                    }
                    else if(routeID == 1)
                    {
                        routePlayer2 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                        routePlayer2.setOnCompletionListener(releaseOnCompletion);
                        routePlayer2.start();
                    }
                    else if(routeID == 2)
                    {
                        routePlayer3 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                        routePlayer3.setOnCompletionListener(releaseOnCompletion);
                        routePlayer3.start();
                    }
                    else if(routeID == 3)
                    {
                        routePlayer3 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                        routePlayer3.setOnCompletionListener(releaseOnCompletion);
                        routePlayer3.start();
                    }
                    else if(routeID == 4)
                    {
                        routePlayer2 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                        routePlayer2.setOnCompletionListener(releaseOnCompletion);
                        routePlayer2.start();
                    }
                    else if(routeID == 5)
                    {
                        routePlayer1 = MediaPlayer.create(GameAndWatch.this, R.raw.miss);
                        routePlayer1.setOnCompletionListener(releaseOnCompletion);
                        routePlayer1.start();
                    }
                }
                catch(Exception ex) {}
            }
        }
    }

    /**
     * One-shot explosion sound, released on completion; a failed start is retried once and then
     * ignored.
     */
    public void playBombExplodePlayer()
    {
        if(sound)
        {
            try
            {
                bombExplodePlayer = MediaPlayer.create(GameAndWatch.this, R.raw.bomb);
                bombExplodePlayer.setOnCompletionListener(releaseOnCompletion);
                bombExplodePlayer.start();
            }
            catch(Exception ex0)
            {
                try
                {
                    bombExplodePlayer = MediaPlayer.create(GameAndWatch.this, R.raw.bomb);
                    bombExplodePlayer.setOnCompletionListener(releaseOnCompletion);
                    bombExplodePlayer.start();
                }
                catch(Exception ex) {}
            }
        }
    }

    /**
     * One-shot top-score sound, played just before the celebration starts; a failed start is
     * retried once.
     */
    public void playHighScorePlayer()
    {
        if(sound)
        {
            try
            {
                highScorePlayer = MediaPlayer.create(GameAndWatch.this, R.raw.highscore);
                highScorePlayer.setOnCompletionListener(releaseOnCompletion);
                highScorePlayer.start();
            }
            catch(Exception ex0)
            {
                try
                {
                    highScorePlayer = MediaPlayer.create(GameAndWatch.this, R.raw.highscore);
                    highScorePlayer.setOnCompletionListener(releaseOnCompletion);
                    highScorePlayer.start();
                }
                catch(Exception ex) {}
            }
        }
    }

    /**
     * One-shot extra-life sound, played as the life count rises; a failed start is retried once.
     */
    public void playLifeUpPlayer()
    {
        if(sound)
        {
            try
            {
                lifeUpPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.lifeup);
                lifeUpPlayer.setOnCompletionListener(releaseOnCompletion);
                lifeUpPlayer.start();
            }
            catch(Exception ex0)
            {
                try
                {
                    lifeUpPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.lifeup);
                    lifeUpPlayer.setOnCompletionListener(releaseOnCompletion);
                    lifeUpPlayer.start();
                }
                catch(Exception ex) {}
            }
        }
    }

    /**
     * One-shot sound for catching a negative object; a failed start is retried once.
     */
    public void playDeductPointPlayer()
    {
        if(sound)
        {
            try
            {
                deductPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.deduct);
                deductPlayer.setOnCompletionListener(releaseOnCompletion);
                deductPlayer.start();
            }
            catch(Exception ex0)
            {
                try
                {
                    deductPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.deduct);
                    deductPlayer.setOnCompletionListener(releaseOnCompletion);
                    deductPlayer.start();
                }
                catch(Exception ex) {}
            }
        }
    }
    
    /**
     * One-shot game-over sound, played as the game-over or purchase screen opens; a failed start
     * is retried once.
     */
    public void playGameOverPlayer()
    {
        if(sound)
        {
            try
            {
                gameOverPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.gameover);
                gameOverPlayer.setOnCompletionListener(releaseOnCompletion);
                gameOverPlayer.start();
            }
            catch(Exception ex0)
            {
                try
                {
                    gameOverPlayer = MediaPlayer.create(GameAndWatch.this, R.raw.gameover);
                    gameOverPlayer.setOnCompletionListener(releaseOnCompletion);
                    gameOverPlayer.start();
                }
                catch(Exception ex) {}
            }
        }
    }

    /**
     * Pauses play, plays the game-over sound and opens the purchase screen under request code 3,
     * whose RESULT_OK answer either returns to GNWMain or opens the store listing; either way this
     * activity finishes.
     */
    public void limitOfTrial()
    {
        isPaused = true;
        playGameOverPlayer();
        
        Intent i = new Intent(GameAndWatch.this, GNWBuy.class);
        startActivityForResult(i, 3);
    }
}
