// Stand-in for the Google consent SDK, which no registry here serves: there is no consent server here, so
// the location is unknown and the status stays UNKNOWN until a consent form closes with a choice.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
