// Stand-in for the Unity Ads SDK, which no registry here serves: no network; a placement loads on the
// main looper once the SDK has a non-empty game id and the placement id is not empty, and ads are plain views.
// A shown ad reports started, then finished, as a user watching it to the end would.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    /**
     * Only COMPLETED exists here; the SDK also has ERROR and SKIPPED.
     */
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();
    private static String gameId = "";

    /**
     * The context and testMode are ignored here; only the game id is kept.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                if (gameId.isEmpty()) {
                    listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "No game id");
                } else if (placementId.isEmpty()) {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No placement id");
                } else {
                    listener.onUnityAdsReady(placementId);
                }
            }
            if (!gameId.isEmpty() && !placementId.isEmpty()) {
                ready.add(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        ready.remove(placementId);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsStart(placementId);
            }
            main.post(() -> {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            });
        });
    }
}
