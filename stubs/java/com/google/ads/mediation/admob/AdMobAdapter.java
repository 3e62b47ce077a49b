// Stand-in for the Google Mobile Ads SDK's AdMob adapter (see com.google.android.gms.ads): the key under
// which an ad request carries its AdMob network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
