/*
 * Returns one of two answers to the activity that started it for a result: the resume button
 * replies with EXIT false and the menu button with EXIT true, both under RESULT_OK. Touch-down
 * swaps in a pressed image, and release builds the reply and finishes. The back key does nothing
 * here, and the screen also finishes whenever it is stopped.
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

public class GNWDialog extends Activity{

	/**
	 * Static fields are reassigned on each onCreate, and the listeners refer to these fields
	 * rather than to their view argument.
	 */
	public static Button resume = null;
	public static Button mainMenu = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);


		resume = (Button) findViewById(R.id.dialogresume);
		mainMenu = (Button) findViewById(R.id.dialogmenu);
		

		
		resume.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A cancelled gesture matches neither branch, so the pressed image set here would
				// stay in place.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					resume.setBackgroundResource(R.drawable.playbuttonclick);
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
	    // finish() comes before super.onStop(), so the screen is not kept once hidden; no result
	    // is set on this path, so the caller sees RESULT_CANCELED.
	    finish();
	    super.onStop();
	}
	
}
