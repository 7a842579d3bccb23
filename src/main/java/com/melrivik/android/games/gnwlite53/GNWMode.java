/*
 * Lets the player pick a difficulty, but only easy starts a game from here. Easy launches
 * GameAndWatch with mode 0 and closes this screen. Medium and hard instead open an alert offering
 * the full version: its positive button opens a store listing and its negative button just
 * dismisses. An ad view is asked for a fresh ad as the screen is built, the back button returns to
 * the main menu, and the hardware back key is swallowed.
 */
package com.melrivik.android.games.gnwlite53;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;

import com.admob.android.ads.AdView;

public class GNWMode extends Activity{

	/**
	 * These fields are static and reassigned on every onCreate; the dialog listeners below reset
	 * the medium and hard backgrounds through them.
	 */
	public static Button back = null;
	public static Button easy = null;
	public static Button medium = null;
	public static Button hard = null;
	public AdView adView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mode);
		adView = (AdView) findViewById(R.id.ad);
		// An ad is requested once per onCreate; nothing here requests another while the screen
		// stays open.
		adView.requestFreshAd();
		
		back = (Button) findViewById(R.id.back);
		easy = (Button) findViewById(R.id.modeEasyButton);
		medium = (Button) findViewById(R.id.modeMediumButton);
		hard = (Button) findViewById(R.id.modeHardButton);
		
		easy.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					easy.setBackgroundResource(R.drawable.shortbuttonclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
						Intent intent = new Intent(GNWMode.this, GameAndWatch.class);
						// Mode 0 is the only value sent from this screen; medium and hard never
						// start a game.
						intent.putExtra("mode", 0);
						startActivity(intent);
						// Finishing keeps this chooser off the back stack beneath the game.
						finish();
				}	
				return false;
			}
			
		});
		
		medium.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
				
					medium.setBackgroundResource(R.drawable.shortbuttonclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){

                    	// The builder is created on each release, so every tap on this button
                    	// shows a new dialog.
                    	final AlertDialog.Builder dialogResult = new AlertDialog.Builder(GNWMode.this);
                    	dialogResult.setTitle("Full Version - only at USD 1.99");
                    	dialogResult.setIcon(R.drawable.buyicon);
                    	dialogResult.setMessage("This mode is only available on Full Version. Thanks");                	
                    	dialogResult.setPositiveButton("Buy now",new DialogInterface.OnClickListener() {
                    		public void onClick(DialogInterface dialog, int id) {

                    			dialog.dismiss();
                    			// Both dialog buttons put the normal background back; if the
                    			// dialog is cancelled instead, for example with the back key,
                    			// neither runs and the pressed image stays.
                    			medium.setBackgroundResource(R.drawable.shortbutton);
                    			// The listing opens through an ACTION_VIEW intent, and this
                    			// chooser stays beneath it with the dialog already dismissed.
                    			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melrivik.android.games.gnw53"));
                    			startActivity(myIntent);                          
                    		}});
                    	dialogResult.setNegativeButton("Maybe Later",new DialogInterface.OnClickListener() {
                    		public void onClick(DialogInterface dialog, int id) {
                    			dialog.dismiss();
                    			medium.setBackgroundResource(R.drawable.shortbutton);                             
                    		}});
                    	dialogResult.show();
						
				}	
				return false;
			}
			
		});
		hard.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					hard.setBackgroundResource(R.drawable.shortbuttonclick);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){

                    	// This dialog matches the medium one except that it resets the hard
                    	// button's background.
                    	final AlertDialog.Builder dialogResult = new AlertDialog.Builder(GNWMode.this);
                    	dialogResult.setTitle("Full Version - only at USD 1.99");
                    	dialogResult.setIcon(R.drawable.buyicon);
                    	dialogResult.setMessage("This mode is only available on Full Version. Thanks");                	
                    	dialogResult.setPositiveButton("Buy now",new DialogInterface.OnClickListener() {
                    		public void onClick(DialogInterface dialog, int id) {

                    			dialog.dismiss();
                    			hard.setBackgroundResource(R.drawable.shortbutton);
                    			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melrivik.android.games.gnw53"));
                    			startActivity(myIntent);                           
                    		}});
                    	dialogResult.setNegativeButton("Maybe Later",new DialogInterface.OnClickListener() {
                    		public void onClick(DialogInterface dialog, int id) {
                    			dialog.dismiss();
                    			hard.setBackgroundResource(R.drawable.shortbutton);                             
                    		}});
                    	dialogResult.show();
					
				}	
				return false;
			}
			
		});
		
		back.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					// A new GNWMain is started rather than finishing back to it, because GNWMain
					// finished when it opened this screen; finishing here then leaves only that
					// menu running.
					Intent intent = new Intent(GNWMode.this, GNWMain.class);
					startActivity(intent);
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
