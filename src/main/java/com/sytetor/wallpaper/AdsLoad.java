/*
 * Keeps one process-wide interstitial ad in static fields. Constructing an instance replaces the
 * shared ad, and loadFullAds starts loading it and raises the loadCal flag. The constructor must
 * run before any static load or get call.
 */
package com.sytetor.wallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.game.appads.AppConstant;

public class AdsLoad {
	public static InterstitialAd interstitial;
	/**
	 * Set when a load request is issued, not when the ad finishes loading, and stays true until
	 * resetLoadCal clears it.
	 */
	public static boolean loadCal = false;
    
	public AdsLoad(Context context) {
		// Khởi tạo vị trí sẽ đè FULL ADSMOB lên
		interstitial = new InterstitialAd(context);
		//set dia chi cua quang cao 
		interstitial.setAdUnitId(AppConstant.FULL_ADS_ID);
	}
	
	public static void loadFullAds(AdRequest adRequest){
		interstitial.loadAd(adRequest);
		setLoadCal();
	}
	
 
	public static InterstitialAd getFullAds(){
		return interstitial;
	}
	
	public static void setLoadCal(){
		loadCal = true;
	}
	
	public static void resetLoadCal(){
		loadCal = false;
	}
	
	public static boolean getLoadCal(){
		return loadCal;
	}
	
}
