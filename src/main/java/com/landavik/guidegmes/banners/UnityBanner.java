/*
 * Creates a 320 by 50 Unity banner in the placement named by MenuActivity's static field, swaps it
 * into the host frame and starts its load.
 */
package com.landavik.guidegmes.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.landavik.guidegmes.MenuActivity;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Puts a Unity banner, in the banner placement MenuActivity read from the config, into a screen.
 */
public class UnityBanner {
    private final Activity activity;

    private UnityBanner(Activity activity) {
        this.activity = activity;
    }

    public static UnityBanner unitbanner(Activity activity) {
        return new UnityBanner(activity);
    }

    public void framelayout(FrameLayout frameLayout) {
        BannerView bannerView = new BannerView(activity, MenuActivity.unity_banner, new UnityBannerSize(320, 50));
        // Clearing the frame before adding means a repeated call replaces the banner instead of
        // stacking it.
        frameLayout.removeAllViews();
        frameLayout.addView(bannerView);
        bannerView.load();
    }
}
