// Stand-in for the Unity Ads SDK, which no registry here serves: no network; a placement loads on the
// main looper once the SDK has a non-empty game id and the placement id is not empty, and ads are plain views.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class BannerView extends TextView {
    private final String placementId;

    /**
     * The size is ignored here; the SDK sizes the banner with it.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> setText(placementId.isEmpty() ? "" : "Ad"));
    }
}
