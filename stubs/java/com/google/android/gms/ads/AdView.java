// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty ad unit id, failed for an empty one) and ads are plain views.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here; the SDK requires one to be set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> setText(adUnitId.isEmpty() ? "" : "Ad"));
    }
}
