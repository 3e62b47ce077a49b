/*
 * Keeps one shared interstitial and one listener in static fields. go_facebookAds makes a fresh ad
 * for the configured placement id, builds the listener and asks for a load. init_facebookAds_sdk
 * does the same after a 1000 ms delay on the main looper. show_facebookAds shows a loaded, valid
 * ad. Otherwise it moves to the next activity and tries to load. Dismissing a shown ad also moves
 * on and reloads. load_facebookAds and show_facebookAds read fullAdFb directly, so go_facebookAds
 * must have run before either is called.
 */
package com.landavik.guidegmes.interstitals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.others.filemethod;

public class FacebookInterstitals {
    public static InterstitialAd fullAdFb;
    private static InterstitialAdListener adListener;

    public static void init_facebookAds_sdk(Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> go_facebookAds(activity), 1000);
    }

    public static void go_facebookAds(Activity activity) {
        // Each call replaces the earlier ad object. The listener is rebuilt too, so its callbacks
        // use the activity passed most recently.
        fullAdFb = new InterstitialAd(activity, MenuActivity.facebFull_id);
        listener_facebook(activity);
        // The listener has to be built first, because load_facebookAds passes adListener into the
        // load config.
        load_facebookAds(activity);
    }

    /**
     * There are three outcomes. A loaded, valid ad only gets a "ready" toast. A loaded but
     * invalidated ad is rebuilt from scratch. An ad that isn't loaded gets a load request, but
     * only when the network check passes.
     */
    static void load_facebookAds(Activity activity) {
        if (fullAdFb.isAdLoaded()) {
            if (fullAdFb == null || !fullAdFb.isAdLoaded()) {
                return;
            } else if (fullAdFb.isAdInvalidated()) {
                filemethod.mToast(activity, "facebook Interstitial Invalidated");
                // An invalidated ad can't be shown, so a new ad object is made and loaded.
                go_facebookAds(activity);
                return;
            } else {
                filemethod.mToast(activity, "facebook Interstitial ready");
            }
        } else {
            filemethod.mToast(activity, "facebook Interstitial not yet");
            // With no network nothing is requested, so the next show call again falls through to
            // the not-loaded branch.
            if (filemethod.Network_Checker(activity)){
                // load the ad
                fullAdFb.loadAd(fullAdFb.buildLoadAdConfig().withAdListener(adListener).withCacheFlags(CacheFlag.ALL).build());
            }
        }
    }

    public static void show_facebookAds(Activity activity) {
        if (fullAdFb.isAdLoaded()) {
            if (fullAdFb == null || !fullAdFb.isAdLoaded()) {
                filemethod.mToast(activity, "facebook Interstitial == null");
                return;
            } else if (fullAdFb.isAdInvalidated()) {
                filemethod.mToast(activity, "facebook Interstitial Invalidated");
                filemethod.gotoNextActivity(activity);
                load_facebookAds(activity);
                return;
            } else {
                // Show the ad
                fullAdFb.show();
            }
        } else {
            filemethod.gotoNextActivity(activity);
            load_facebookAds(activity);
            filemethod.mToast(activity, "facebook Interstitial not loaded");
        }
    }

    static void listener_facebook(Activity activity) {
        adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                filemethod.gotoNextActivity(activity);
                // Asks for the next ad so a later show call has one ready.
                load_facebookAds(activity);
            }

            // Load and show errors only toast the message; neither this callback nor the ad object
            // changes.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                filemethod.mToast(activity, "facebook Interstitial onError\n" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                filemethod.mToast(activity, "facebook Interstitial Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
    }
}
