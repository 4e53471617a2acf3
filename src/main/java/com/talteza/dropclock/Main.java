/*
 * Shows the clock screen. It binds the digit and separator image views of the clock layout, puts a
 * banner ad into bannerLy, posts a RunTime built from this activity to handler, and builds a
 * ConfigView on the same activity. The view and handler fields are public, and the activity itself
 * is handed to both RunTime and ConfigView.
 */
package com.talteza.dropclock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tool.RunTime;
import com.view.ConfigView;

public class Main extends Activity {
	public RunTime runnable;
	public LinearLayout bannerLy;
	public TextView date;
	/**
	 * A Handler made at field init binds to the thread creating the activity, the main thread, so
	 * anything posted to it runs on the UI thread.
	 */
	public Handler handler = new Handler();
	public ImageView time,m1View,m2View,h1View,h2View,s1View,s2View,colon1,colon2,
	week,y1,y2,y3,y4,hyphen,hyphen2,d1,d2,d3,d4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clock);
        // These lookups must follow setContentView, or findViewById returns null for every id.
        bannerLy = (LinearLayout) findViewById(R.id.bannerLy);   
        h1View = (ImageView)findViewById(R.id.mh1);
        h2View = (ImageView) findViewById(R.id.mh2);
        m1View = (ImageView) findViewById(R.id.mm1);
        m2View = (ImageView) findViewById(R.id.mm2);   
        s1View = (ImageView) findViewById(R.id.ms1);
        s2View = (ImageView) findViewById(R.id.ms2);
        colon1 = (ImageView) findViewById(R.id.colon);  
        colon2 = (ImageView) findViewById(R.id.colon2);     
        time = (ImageView) findViewById(R.id.time);
        week = (ImageView) findViewById(R.id.week);
        
        y1 = (ImageView) findViewById(R.id.y1);
        y2 = (ImageView) findViewById(R.id.y2);
        y3 = (ImageView) findViewById(R.id.y3);
        y4 = (ImageView) findViewById(R.id.y4);
        hyphen = (ImageView) findViewById(R.id.hyphen);
        hyphen2 = (ImageView) findViewById(R.id.hyphen2);  
        
        d1 = (ImageView) findViewById(R.id.d1);
        d2 = (ImageView) findViewById(R.id.d2);
        d3 = (ImageView) findViewById(R.id.d3);
        d4 = (ImageView) findViewById(R.id.d4); 
        
        
        // Same banner setup as AbMobView.showAdMob, written inline here.
        AdView ad = new AdView(this,AdSize.BANNER,Directions.AdMobCode);
        bannerLy.addView(ad);
        ad.loadAd(new AdRequest());    
        
        // RunTime is built only after every view is found. post queues it, so it runs after
        // onCreate returns, not inside it.
        runnable = new RunTime(this);
    	handler.post(runnable);
    	
    	// set up the settings view
    	new ConfigView(this);
        
    }
    /**
     * Passes every key straight to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	return super.onKeyDown(keyCode, event);

    }
    
}
