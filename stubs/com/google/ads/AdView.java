// Stand-in for the ad SDK's banner view: ad services are not rebuilt here. It shows a plain
// placeholder of a banner's size and loads nothing.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new LinearLayout.LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
		setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * Empty here, unlike the SDK's AdView, whose loadAd requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
