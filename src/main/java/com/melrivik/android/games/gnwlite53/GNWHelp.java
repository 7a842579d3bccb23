/*
 * Shows a scrollable help page with its scrollbar hidden, plus one back button that finishes the
 * activity on release. Unlike the other prompts it sets no result and does not finish itself in
 * onStop, and its back button keeps its normal image because the touch-down branch is empty.
 */
package com.melrivik.android.games.gnwlite53;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;

public class GNWHelp extends Activity {

	public static Button back = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		ScrollView sv = (ScrollView) findViewById(R.id.scrollViewHelp);
		sv.setVerticalScrollBarEnabled(false);

		back = (Button) findViewById(R.id.back);
		
		back.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					// GNWMain stays running when it opens this page, so finishing here returns to
					// it when opened from there.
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
}
