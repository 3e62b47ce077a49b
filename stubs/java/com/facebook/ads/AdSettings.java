// Stand-in for the Audience Network SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty placement id, an error for an empty one) and ads are plain views.
package com.facebook.ads;

public class AdSettings {
    /**
     * Empty here, whereas the SDK records the debug flag.
     */
    public static void setDebugBuild(boolean debugBuild) {
    }
}
