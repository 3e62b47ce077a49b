/*
 * Loads one Facebook native ad and, once it is loaded, renders it with the SDK's template into the
 * given ad layout; a load error hides the outer slot instead. The ad object is created on each
 * call and captured by the listener, whose media, click and impression callbacks do nothing.
 */
package com.landavik.guidegmes.banners;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.landavik.guidegmes.MenuActivity;

/**
 * Loads a Facebook native ad with the native id MenuActivity read from the config and shows it in
 * the given layout; a failed load hides the whole native slot.
 */
public class FacebookNative {
    private final Activity activity;

    private FacebookNative(Activity activity) {
        this.activity = activity;
    }

    public static FacebookNative fbNative(Activity activity) {
        return new FacebookNative(activity);
    }

    public void layoutnative(NativeAdLayout nativeAdLayout, RelativeLayout nativelayout) {
        NativeAd nativeAd = new NativeAd(activity, MenuActivity.facebNative_id);
        // The load config and the listener both come from the same ad object, which the success
        // callback then renders.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                nativelayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first keeps a repeated call from stacking a second rendered ad in the
                // layout.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
