/*
 * Shows and edits options kept in the private preferences file "GameAndWatchPreferences". On
 * creation it reads the top score and the sound and music flags and fills the views. The sound and
 * music buttons each flip their flag, relabel themselves and commit; a third button opens a web
 * page, and back finishes. All handlers share the static preferences reference set in onCreate.
 */
package com.melrivik.android.games.gnwlite53;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class GNWSettings extends Activity{
	
	public static Button soundOptions = null;
	public static Button musicOptions = null;
	public static Button moreDownload = null;
	public static TextView topScoreView = null;
	/**
	 * This is read once in onCreate, so a top score saved while this screen is open is not shown
	 * until the screen is rebuilt.
	 */
	public static int topScore = 0;
	public static Button back = null;
	
	public static SharedPreferences mySettings = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		
		soundOptions = (Button) findViewById(R.id.soundoptions);
		musicOptions = (Button) findViewById(R.id.musicoptions);
		moreDownload = (Button) findViewById(R.id.moreButton);
		topScoreView = (TextView) findViewById(R.id.highScoreView);
		back = (Button) findViewById(R.id.back);
		
		// The same static reference is reused by the click handlers below.
		mySettings = getSharedPreferences("GameAndWatchPreferences",MODE_PRIVATE);

		topScore = mySettings.getInt("topscore", 0);
		// String concatenation keeps setText from treating the int as a resource id; a missing
		// "topscore" key shows "0".
		topScoreView.setText(""+topScore);
		
		// A missing key counts as true, so on first run both sound and music read ON.
		if(mySettings.getBoolean("sound", true)){
			soundOptions.setText("Sound - ON");
		}
		else{	
			soundOptions.setText("Sound - OFF");
		}
		
		if(mySettings.getBoolean("music", true)){
			musicOptions.setText("Music - ON");
		}
		else{
			musicOptions.setText("Music - OFF");
		}
		
    	// Click listeners here, unlike the touch listeners elsewhere, fire only for a completed
    	// tap and need no pressed-image handling.
    	soundOptions.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) 
    		{        		    		

    			SharedPreferences.Editor prefEditor;
    			prefEditor = mySettings.edit();
    		    // This reads the stored value and writes its opposite: with no "sound" key yet,
    		    // the default true is read, so false is written and the label becomes "Sound -
    		    // OFF".
    		    if(mySettings.getBoolean("sound", true)){

    		    	prefEditor.putBoolean("sound", false);
    		    	soundOptions.setText("Sound - OFF");
    		    
    		    }
    		    else{   		    	
        			prefEditor.putBoolean("sound", true);
    		    	soundOptions.setText("Sound - ON");
    		    }
    		    // commit writes the change synchronously, so the next tap reads the flag just
    		    // stored.
    		    prefEditor.commit();
    		}
    	});
    	
    	musicOptions.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) 
    		{        		    		

    			SharedPreferences.Editor prefEditor;
    			prefEditor = mySettings.edit();

    		    // This is the same toggle as sound, on the "music" key and its own label.
    		    if(mySettings.getBoolean("music", true)){

    		    	prefEditor.putBoolean("music", false);
    		    	musicOptions.setText("Music - OFF");

    		    }
    		    else{
    		    	prefEditor.putBoolean("music", true);
    		    	musicOptions.setText("Music - ON");

    		    }
    		    prefEditor.commit();        		
    		}
    	});		
    	
    	moreDownload.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) 
    		{        		    		
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://games.example/android/product.jsp"));
                startActivity(myIntent);          		
    		}
    	});	    	

		back.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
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
