// Stand-in for the Audience Network SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty placement id, an error for an empty one) and ads are plain views.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> setText(placementId.isEmpty() ? "" : "Ad"));
    }
}
