/*
 * Builds an AdMob interstitial from the application context and starts loading it. The ad sits in
 * a static field, so every instance's getAd returns whichever ad was created last.
 */
package com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdmobAd {
    static InterstitialAd ad;
    Context ct;

    public MyAdmobAd(Context ct) {
        // The application context is kept rather than the activity, so the ad does not hold on to
        // the screen that made it.
        this.ct = ct.getApplicationContext();
        createAd();
    }

    public MyAdmobAd() {
    }

    public void createAd() {
        ad = new InterstitialAd(ct);
        ad.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    public InterstitialAd getAd() {

        return ad;
    }
}
