/*
 * Builds a fixed-size AdMob banner for one activity and loads it into a host frame. Callers get an
 * instance from the static factory and then call the frame method. The ad unit id is read from
 * MenuActivity's static field when that method runs, not when the factory is called.
 */
package com.landavik.guidegmes.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.landavik.guidegmes.MenuActivity;

/**
 * Puts an AdMob banner, with the banner id MenuActivity read from the config, into a screen.
 */
public class AdmobBanner {
    private final Activity activity;

    private AdmobBanner(Activity activity) {
        this.activity = activity;
    }

    public static AdmobBanner admance(Activity activity) {
        return new AdmobBanner(activity);
    }

    /**
     * Clearing the frame first makes a second call replace the earlier banner instead of adding
     * another, and the request goes out only after the view is attached.
     */
    public void framelayout(FrameLayout frameLayout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MenuActivity.admobBanner_id);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
