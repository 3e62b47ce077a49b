// Stand-in for the Audience Network SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty placement id, an error for an empty one) and ads are plain views.
// What the interstitial and native ads share: a placement id, a load config and the load itself.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

abstract class LoadableAd implements Ad {
    final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd(LoadConfig config) {
        main.post(() -> {
            if (placementId.isEmpty()) {
                config.listener.onError(this, new AdError("Invalid placement id"));
            } else {
                loaded = true;
                config.listener.onAdLoaded(this);
            }
        });
    }

    public static class LoadConfig {
        AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The flags are ignored here; the SDK uses them to pick which ad media is cached.
         */
        public LoadConfig withCacheFlags(EnumSet<CacheFlag> cacheFlags) {
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
