package com.landavik.guidegmes.banners;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.landavik.guidegmes.MenuActivity;

/**
 * Puts a Facebook banner, with the banner id MenuActivity read from the config, into a screen.
 */
public class FacebookBanner {
    private final Activity activity;

    private FacebookBanner(Activity activity) {
        this.activity = activity;
    }

    public static FacebookBanner fbance(Activity activity) {
        return new FacebookBanner(activity);
    }

    public void linearLayout(LinearLayout linearLayout) {
        // Fixed 50 dp height. Emptying the layout first keeps one banner there if this is called
        // again; each call makes a new request.
        AdView adView = new AdView(activity, MenuActivity.facebBanner_id, AdSize.BANNER_HEIGHT_50);
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.loadAd();
    }
}
