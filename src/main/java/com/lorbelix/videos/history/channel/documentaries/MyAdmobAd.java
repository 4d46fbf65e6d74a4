/*
 * Creates an interstitial ad with the application context, starts loading it and stores it in a
 * static field shared by all instances, so getAd returns the most recently created ad.
 */
package com.lorbelix.videos.history.channel.documentaries;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdmobAd {
    static InterstitialAd ad;
    Context ct;

    public MyAdmobAd(Context context) {
        this.ct = context.getApplicationContext();
        createAd();
    }

    /**
     * Leaves ct null and creates no ad, so getAd returns the ad an earlier instance stored, or
     * null if none has.
     */
    public MyAdmobAd() {
    }

    public void createAd() {
        ad = new InterstitialAd(ct);
        ad.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    public InterstitialAd getAd() {


        return ad;
    }

}
