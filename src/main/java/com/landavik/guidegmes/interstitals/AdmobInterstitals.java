package com.landavik.guidegmes.interstitals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.filemethod;

public class AdmobInterstitals {
    private static InterstitialAd fullAd;
    static AdRequest adRequest;

    public static void init_AdmobAds_sdk(Activity activity) {
        // The first load waits one second on the main thread, so show calls made before then take
        // the not-ready path.
        new Handler(Looper.getMainLooper()).postDelayed(() -> load_AdmobAds(activity), 1000);
    }

    static void load_AdmobAds(Activity activity) {
        SharedPreferences shared = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // A stored non-personalized consent adds the "npa" extras to the request.
        String GdprView = shared.getString("GdprView", "default");

        if (filemethod.Network_Checker(activity))
            {
            AdRequest.Builder builder = new AdRequest.Builder();
            if (GdprView.equals("show_Non_Personalized_Ads")) {
                builder.addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle());
            }
            adRequest = builder.build();
            listener_AdmobAds(activity, adRequest);
        }
    }

    public static void show_AdmobAds(Activity activity) {
        // fullAd is set only in onAdLoaded and cleared when the ad shows or fails to load or to
        // show, so non-null means a loaded ad that has not yet been shown.
        if (fullAd != null) {
            fullAd.show(activity);
        } else {
            // With no ad ready the user moves on at once and a new load starts for the next call.
            filemethod.gotoNextActivity(activity);
            load_AdmobAds(activity);
            filemethod.mToast(activity, "admob Interstitial not yet");
        }
    }

    static void listener_AdmobAds(Activity activity, AdRequest adRequests) {
        InterstitialAd.load(activity, MenuActivity.admobFull_id, adRequests,new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The fullAd reference will be null until
                        // an ad is loaded.
                        fullAd = interstitialAd;
                        // The content callback has to be attached to the new ad before it can be
                        // shown, or dismissal would not move to the next activity.
                        callback_AdmobAds(activity);
                        filemethod.mToast(activity, "admob Interstitial Loaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        fullAd = null;
                        filemethod.mToast(activity, "admob Interstitial Failed To Load\n"+ loadAdError.getMessage());
                    }
                });
    }

    static void callback_AdmobAds(Activity activity){
        fullAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        filemethod.gotoNextActivity(activity);
                        // Reloads after each dismissal, so one ad at most is held at a time.
                        load_AdmobAds(activity);
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        filemethod.mToast(activity, " admob Interstitial failed to show\n" + adError.getMessage());
                        // The broken ad is dropped and a new one loaded for the next show call.
                        fullAd = null;
                        filemethod.gotoNextActivity(activity);
                        load_AdmobAds(activity);
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        fullAd = null;
                    }
                });
    }

    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        // The "npa" extra with value "1" asks for non-personalized ads; load_AdmobAds adds it to
        // the request when that is the stored consent.
        extras.putString("npa", "1");
        return extras;
    }
}
