/*
 * Activity that previews the free live wallpaper and lets the user apply it, showing an
 * interstitial ad before the first apply. onCreate loads a private interstitial and also the
 * shared one in AdsLoad, then launches a Loading activity on top. onSetWallpaper shows the ad once
 * if it is loaded and sets showAds. When the activity resumes, onResume sees that flag and opens
 * the system wallpaper picker. Any result from the picker finishes the activity.
 */
package com.sytetor.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.game.appads.AppConstant;
import com.sytetor.game.appads.DiggActivity;
import com.sytetor.wallpaper.flowerswallpaper.R;

public class WPPreviewFree extends Activity {

	private InterstitialAd interstitial;
	/**
	 * True from showing the ad until the next onResume, so the picker opens once this activity is
	 * back in the foreground after the ad.
	 */
	private boolean showAds = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_free);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID")
		.build();
		//khoi tao vi tri se dat ads
		interstitial = new InterstitialAd(this);
		//set dia chi cua quang cao
		interstitial.setAdUnitId(AppConstant.FULL_ADS_ID);
		// This private ad is the one displayInterstitial shows; the AdsLoad copy loaded below is
		// never shown here.
		interstitial.loadAd(adRequest);
		
		
		
			 
		//View khi chuyen trang quang cao
			ImageView imgBanner = findViewById(R.id.bannerView);
			imgBanner.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent promoApp = new Intent(Intent.ACTION_VIEW,
							                         Uri.parse(AppConstant.APP_MARKET_DIGG));
					startActivity(promoApp);	
				}
			});
		//active intent Loading 
			Intent loadingIMG = new Intent(this, Loading.class);
			// Starts the Loading activity on top of this preview while onCreate continues with the
			// ads setup.
			startActivity(loadingIMG);
			//Ads khởi tạo
			new AdsLoad(this);
			// Reuses the same request, so a second interstitial loads into the shared AdsLoad
			// field and loadCal becomes true.
			AdsLoad.loadFullAds(adRequest);
	}
	
	
	public void onStart()
	{
	 	super.onStart();
	}
	
	protected void onPause()
	{
	  	super.onPause();
	}

	protected void onResume()
	{
		super.onResume();
		if(showAds == true)
		{
     		onSetWallpaperNext();
			// Clearing the flag makes the picker open only once for each ad that is shown.
			showAds = false;
		}
	}
	
	
	public void onStop()
	{
		super.onStop();
		System.gc();
	}
	
	public void onBackPressed() {
		// Opens DiggActivity before the default back handling finishes this activity.
		Intent digApp = new Intent(this, DiggActivity.class);
		startActivity(digApp);
	super.onBackPressed();
	}
	
	public void onDestroy()
	{
		super.onDestroy();
		System.gc();
		finish();
	}
	//Mo market don vi sub quanh
	public void onMarketSytetor(View view)
	{
		Intent marketSytetor = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SyteTor+Group"));
		startActivity(marketSytetor);
	}
	
	public void displayInterstitial() {
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		}
	
	public void onSetWallpaper(View view)
	{
		//kiem tra Ads da xuat hien chưa
		if(!showAds && interstitial.isLoaded())
		{
			displayInterstitial();
			showAds = true;
		}
		else
		{
			onSetWallpaperNext();
		}
	}

	@SuppressLint("InlinedApi")
	public void onSetWallpaperNext()
	{
			Intent intent = new Intent();
			
			// API 16 and later can open the preview for this exact service, while older versions
			// only get the generic chooser and a toast hint.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
		        // name of your package and the WallpaperService 
				String p = "com.sytetor.wallpaper.flowerswallpaper";
				String c = WPService.class.getCanonicalName();
				intent.putExtra(
		                	WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p, c));
			}
			else {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				Toast toast = Toast.makeText(this, R.string.text_show_free, Toast.LENGTH_LONG);
				toast.show();
			}
			// If no activity handles the intent, a toast is shown instead of a crash.
			try {
				            startActivityForResult(intent, 0);
			} catch(ActivityNotFoundException e) {
				            Toast.makeText(this, "Please find another way to choose live wallpaper !",
			                       Toast.LENGTH_LONG).show();
			}
	 		
		}
		
		/**
		 * Any result, cancel included, ends the preview; requestCode 0 is not checked.
		 */
		protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
			super.onActivityResult(requestCode, resultCode, intent);
			finish();
		}
		
		//Vote app
		public void onVoteAppFree(View view){
			Intent voteApp = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.APP_MARKET_LINK));
			startActivity(voteApp);
		}
}
