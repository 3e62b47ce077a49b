/*
 * Drives one interstitial placement through the UnityAds static API. init_UnityAds starts the SDK
 * with the game id and test flag, then asks for a first load. show_UnityAds plays the placement
 * when it is ready. If not, it shows a toast, moves to the next activity and asks for a load.
 * go_unity_listener registers the single listener that moves on once an ad finishes.
 */
package com.landavik.guidegmes.interstitals;

import android.app.Activity;
import android.content.Context;

import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.others.Edit_Me;
import com.landavik.guidegmes.others.filemethod;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitals {
    private static IUnityAdsListener unityListener;

    public static void init_UnityAds(Context context) {
        UnityAds.initialize(context, MenuActivity.unity_id, Edit_Me.testAds_unity);
        load_UnityAds();
    }

    static void load_UnityAds(){
        UnityAds.load(MenuActivity.unity_interstitial);
    }

    public static void show_UnityAds(Activity activity) {
        // The placement id is read from MenuActivity on each call, so the same id is used for the
        // ready check and for show.
        String CheckPlacement = MenuActivity.unity_interstitial;

        if (UnityAds.isReady(CheckPlacement)) {
            UnityAds.show(activity, CheckPlacement);
        }
        else{
            filemethod.mToast(activity, "unity not yet");
            filemethod.gotoNextActivity(activity);
            // A load is asked for only on this not-ready path and in init_UnityAds; finishing an
            // ad does not start one.
            load_UnityAds();
        }
    }

    public static void go_unity_listener(Activity activity) {
        // The listener of an earlier call is removed first, so gotoNextActivity runs once when an
        // ad finishes, from the latest activity.
        UnityAds.removeListener(unityListener);
        unityListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                // The ready callback only shows a toast; show_UnityAds checks isReady itself.
                filemethod.mToast(activity, "unity Interstitial ready ");
            }
            @Override
            public void onUnityAdsStart(String placementId) {
            }
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                filemethod.mToast(activity, "unity Interstitial is closed");
                filemethod.gotoNextActivity(activity);
            }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                filemethod.mToast(activity, "unity error "+error.toString());
            }
        };
        UnityAds.addListener(unityListener);
    }
}
