package com.sytetor.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Loading screen over the preview: gives the shared full ad of AdsLoad a moment to load, shows it
 * if it has, and closes.
 */
public class Loading extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ProgressBar(this));
		// Waits 3000 ms on the main looper; the test idles that looper 3 seconds to reach this.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				InterstitialAd fullAds = AdsLoad.getFullAds();
				if (fullAds.isLoaded()) {
					fullAds.show();
				}
				// Finishes either way, so an unloaded ad never holds this screen open.
				finish();
			}
		}, 3000);
	}
}
