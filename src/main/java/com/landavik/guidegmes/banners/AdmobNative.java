/*
 * Requests one AdMob native ad and, when it arrives, wraps it in a native ad view that shows only
 * its headline, then swaps that view into the host frame. The loader wires two callbacks: the
 * native-ad callback fills the frame, and the listener's failure callback hides the outer layout
 * instead. Both capture the activity and the two layouts passed in.
 */
package com.landavik.guidegmes.banners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.landavik.guidegmes.MenuActivity;

/**
 * Loads an AdMob native ad with the native id MenuActivity read from the config and shows it in
 * the given frame; a failed load hides the whole native slot.
 */
public class AdmobNative {
    private final Activity activity;

    private AdmobNative(Activity activity) {
        this.activity = activity;
    }

    public static AdmobNative mNative(Activity activity) {
        return new AdmobNative(activity);
    }

    public void framelayout(FrameLayout frameLayout, RelativeLayout nativelayout) {
        // The ad unit id is read from MenuActivity's static field at the moment the loader is
        // built.
        AdLoader adLoader = new AdLoader.Builder(activity, MenuActivity.admobnative_id)
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = new NativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    // Only the headline is added and registered, so the ad view shows no image,
                    // body or call-to-action.
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        nativelayout.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
