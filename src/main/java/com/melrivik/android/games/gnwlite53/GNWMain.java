/*
 * Menu screen whose three buttons open the mode chooser, the settings screen and the help page.
 * Each button shows a pressed image on touch-down and starts its target on release. Only play
 * finishes this activity; settings and help put their normal image back at once and leave this
 * screen beneath the new one.
 */
package com.melrivik.android.games.gnwlite53;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;

import java.util.Calendar;

public class GNWMain extends Activity {

	public Button play = null;
	public Button settings = null;
	public Button help = null;
	
	public Calendar cal = null;
	public Calendar currentcal = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		play = (Button) findViewById(R.id.play);
		settings = (Button) findViewById(R.id.settings);
		help = (Button) findViewById(R.id.help);
		
		play.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					play.setBackgroundResource(R.drawable.playclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					// Finishing after starting GNWMode means no menu is left below it, which is
					// why GNWMode's back button starts a fresh GNWMain.
					Intent intent = new Intent(GNWMain.this, GNWMode.class);
					startActivity(intent);
					finish();
				}	
				return false;
			}
			
		});
		settings.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					settings.setBackgroundResource(R.drawable.settingclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					Intent intent = new Intent(GNWMain.this, GNWSettings.class);
					startActivity(intent);
					// The normal image is restored right away because this activity stays alive
					// beneath settings and should look unpressed when the user comes back.
					settings.setBackgroundResource(R.drawable.setting);
				}	
				return false;
			}
			
		});
		
		help.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					help.setBackgroundResource(R.drawable.helpclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					Intent intent = new Intent(GNWMain.this, GNWHelp.class);
					startActivity(intent);
					help.setBackgroundResource(R.drawable.help);
				}	
				return false;
			}
			
		});		
	}
}
