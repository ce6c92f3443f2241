/*
 * Holds shared constants: the interstitial ad unit id and Play Store market URIs, one built from
 * the app's own package name.
 */
package com.sytetor.game.appads;

public interface  AppConstant {
    static final String FULL_ADS_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    static final String APP_PKGNAME = "com.sytetor.wallpaper.flowerswallpaper";
    static final String APP_MARKET_LINK = "market://details?id="+ APP_PKGNAME;
    static final String APP_MARKET_DIGG = "market://details?id=com.sytetor.game.popstar2017";
}
