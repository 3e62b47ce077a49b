// Stand-in for the Audience Network SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty placement id, an error for an empty one) and ads are plain views.
// A shown interstitial reports displayed, then dismissed, as a user closing it would.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Always false here; the SDK reports true once a loaded ad has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public void loadAd(LoadConfig config) {
        listener = (InterstitialAdListener) config.listener;
        super.loadAd(config);
    }

    public boolean show() {
        loaded = false;
        main.post(() -> {
            listener.onInterstitialDisplayed(this);
            main.post(() -> listener.onInterstitialDismissed(this));
        });
        return true;
    }
}
