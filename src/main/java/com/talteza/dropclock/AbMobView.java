/*
 * Shows a screen that holds only a banner ad, and offers showAdMob so any activity can put the
 * same banner into a LinearLayout it already has.
 */
package com.talteza.dropclock;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AbMobView extends Activity {
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.admob);
        LinearLayout linear = (LinearLayout)findViewById(R.id.admobLinearLy);
        showAdMob(this,linear);
	}
	public static void showAdMob(Activity activity,LinearLayout linear)
    {
        // The legacy AdView takes the activity, a fixed banner size and Directions.AdMobCode as
        // its ad unit id, and it is attached before loadAd starts the request.
        AdView ad = new AdView(activity,AdSize.BANNER,Directions.AdMobCode); //可用AdSize.IAB_MRECT 
        linear.addView(ad);
        ad.loadAd(new AdRequest());
    }
}
