/*
 * Shows a full-screen promotion for another app, taken either from a built-in set that rotates
 * with the clock or from an image and ids saved in default preferences. onCreate first settles the
 * app id, the background and the publisher name, then wires three buttons to them: download opens
 * the market details page for the chosen id, more opens a market publisher search, and close ends
 * the whole process.
 */
package com.lanrinor.brickbreaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class AdActivity extends Activity{
	
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState)    {
		super.onCreate(savedInstanceState);
		
		// Immersive sticky mode needs API 19; the flags hide the status and navigation bars, let
		// the layout draw beneath them, and let a swipe bring them back only briefly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
			flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
			flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			getWindow().getDecorView().setSystemUiVisibility(flags);
		}
		
	    setContentView(R.layout.adactivity);
		
	    ImageButton download_button = findViewById(R.id.downloadbutton);
	    ImageButton more_button = findViewById(R.id.morebutton);
	    ImageButton close_button = findViewById(R.id.closebutton);
	    LinearLayout adActivityLayout = findViewById(R.id.adlayout);
	    
	    String[] appids = {"com.examplestudio.superninjacat2", "com.examplestudio.motocrossfmx",
	    		"com.examplestudio.superninjaadventure2", "com.otherstudio.riderworld"};
	    
	    // the built-in ad shown rotates with the current minute
	    Calendar calendar = Calendar.getInstance();
	    Date nowdate = new Date();
	    calendar.setTime(nowdate);
	    int nowMinute = calendar.get(Calendar.MINUTE);
	    // appids and resids are parallel arrays, so one index picks both the app and its drawable;
	    // minute 37, for example, gives 37 % 4 = 1, the second entry of each, so both arrays must
	    // keep the same length and order.
	    int indx = nowMinute % appids.length;
	    
	    String myAppid = appids[indx];
	    
	    final int[] resids = { R.drawable.ad_superninjacat2, R.drawable.adv_motoxrush,
				R.drawable.ad_superninjavszombie,R.drawable.ad_neonriderworld};
	    int res_id = resids[indx];
	    
	    SharedPreferences myPreference = PreferenceManager.getDefaultSharedPreferences(this); 
	    
	    String advertising_img_appid = myPreference.getString("adv_marketid", "");
	    String advertising_img_filename = myPreference.getString("adv_image", "");
	    String advertising_txt_publisher = myPreference.getString("adv_txt_pubid", "");
	    String advertising_txt_showimagead = myPreference.getString("adv_txt_showimagead", "");
	    File imageFile =new File(Environment.getExternalStorageDirectory().getPath()
	    		+ "/examplestudio/" + advertising_img_filename);
	    final BitmapDrawable bgimg = new BitmapDrawable(this.getResources(), imageFile.getAbsolutePath());
	    // The saved image, its app id and its publisher are used only when the flag reads "1" in
	    // any letter case and the file is present; otherwise the built-in drawable is shown and
	    // the publisher is overwritten with a fixed name, so the more button searches that name
	    // instead.
	    if(advertising_txt_showimagead.equalsIgnoreCase("1") && imageFile.exists()){
	    	myAppid = advertising_img_appid;
	    	adActivityLayout.setBackgroundDrawable(bgimg);
	    }else{
	    	adActivityLayout.setBackgroundResource(res_id);
	    	advertising_txt_publisher = "ExampleStudio";
	    }
	    
	    close_button.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {	    	
	    		// finish() alone would close only this screen; killing the process and calling
	    		// System.exit also end every other activity and service running in this app's
	    		// process.
	    		AdActivity.this.finish();
	    		android.os.Process.killProcess(android.os.Process.myPid());
	    		System.exit(0);
	    	}
	    });
	    
	    // Anonymous listeners may capture only effectively final locals, and myAppid is reassigned
	    // above, so its final value is copied here.
	    final String marketurl_1app = myAppid;
	    download_button.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		Uri uri = Uri.parse("market://details?id=" + marketurl_1app);
	    		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    		startActivity(goToMarket);
	    	}
	    });
	    
	    final String marketurl_allapps = advertising_txt_publisher;
	    more_button.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {	    	
	    		Uri uri = Uri.parse("market://search?q=pub:\""+marketurl_allapps+"\"");
	    		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    		startActivity(goToMarket);
	    	}
	    });
	}
	
}
