// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty ad unit id, failed for an empty one) and ads are plain views.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
