// Stand-in for the Google consent SDK, which no registry here serves: there is no consent server here, so
// the location is unknown and the status stays UNKNOWN until a consent form closes with a choice.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
