/*
 * Shows a two-button prompt and passes the choice back to whichever activity started it for a
 * result. On touch-down each button shows a pressed background. On release it sets RESULT_OK with
 * a boolean EXIT extra, false for buy and true for later, and finishes. The back key is swallowed,
 * so the screen closes only through a button or through onStop.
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

public class GNWBuy extends Activity{
	
	public static Button buy = null;
	public static Button later = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy);
		
		buy = (Button) findViewById(R.id.buybutton);
		later = (Button) findViewById(R.id.laterbutton);	
		
		buy.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					buy.setBackgroundResource(R.drawable.shortbuttonclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					Intent resultIntent = new Intent();
					// Both buttons return RESULT_OK, so this extra alone tells the caller which
					// one was pressed.
					resultIntent.putExtra("EXIT", false);
					setResult(Activity.RESULT_OK,resultIntent);
					finish();
				}	
				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs after this listener.
				return false;
			}
			
		});
		
		later.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					later.setBackgroundResource(R.drawable.shortbuttonclick);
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
	    // Leaving without a button press finishes with no result set, which the caller receives as
	    // RESULT_CANCELED with no data.
	    finish();
	    super.onStop();
	}


}
