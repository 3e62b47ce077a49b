// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty ad unit id, failed for an empty one) and ads are plain views.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The SDK's AdError also carries a code and a domain; here there is only a message.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
