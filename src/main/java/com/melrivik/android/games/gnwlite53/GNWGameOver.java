/*
 * Shows the score passed in its starting intent and returns the player's next choice to the
 * caller. The score is read from the "score" extra into a static field and written to a text view.
 * After a pressed image on touch-down, the play-again button replies with EXIT false and the menu
 * button with EXIT true, both with RESULT_OK. The back key is swallowed, and the screen finishes
 * when stopped.
 */
package com.melrivik.android.games.gnwlite53;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class GNWGameOver extends Activity{

	public static Button playAgain = null;
	public static Button mainMenu = null;
	public static TextView yourScoreView = null;
	public static int yourScore = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);

	
		// A missing "score" extra yields 0, so the view then reads "0".
		yourScore = getIntent().getIntExtra("score", 0);
		
		playAgain = (Button) findViewById(R.id.dialogplayagain);
		mainMenu = (Button) findViewById(R.id.dialogmenu);
		yourScoreView = (TextView) findViewById(R.id.yourScoreView);
		// Concatenating with "" produces a String; passing the int directly would pick the setText
		// overload that treats it as a string resource id. For a score of 42 the view shows "42".
		yourScoreView.setText(""+yourScore);
		
		playAgain.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					playAgain.setBackgroundResource(R.drawable.playbuttonclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					Intent resultIntent = new Intent();
					resultIntent.putExtra("EXIT", false);
					setResult(Activity.RESULT_OK,resultIntent);
					finish();
				}	
				return false;
			}
			
		});
		
		mainMenu.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					mainMenu.setBackgroundResource(R.drawable.homebuttonclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					Intent resultIntent = new Intent();
					// This sends the same RESULT_OK as play-again; only this flag differs.
					resultIntent.putExtra("EXIT", true);
					setResult(Activity.RESULT_OK,resultIntent);
					finish();
				}	
				return false;
			}
			
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// On SDK 7 and below, route the back key to onBackPressed by hand.
		if (Integer.valueOf(Build.VERSION.SDK) <= 7){
        
			if (keyCode == KeyEvent.KEYCODE_BACK
	            && event.getRepeatCount() == 0) 
			{
				this.onBackPressed();
			}
		}
		return false;		
	}
	// The back key is ignored on this screen.
	@Override
    public void onBackPressed() {
    return;
    }
	
	@Override
	protected void onStop()
	{
	    finish();
	    super.onStop();
	}


}
