// Stand-in for the Unity Ads SDK, which no registry here serves: no network; a placement loads on the
// main looper once the SDK has a non-empty game id and the placement id is not empty, and ads are plain views.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
