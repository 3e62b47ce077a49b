// Stand-in for the Unity Ads SDK, which no registry here serves: no network; a placement loads on the
// main looper once the SDK has a non-empty game id and the placement id is not empty, and ads are plain views.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Width and height are dropped here; the SDK keeps them for its getters.
     */
    public UnityBannerSize(int width, int height) {
    }
}
