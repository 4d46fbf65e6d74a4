/*
 * Creates an interstitial ad with the application context, starts loading it and stores it in a
 * static field shared by all instances, so each PrepareAd call replaces the ad that getAd returns.
 */
package com.evtetec.junior.disney.channel.jr.disney.appisodes;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ZamaAd {
    static InterstitialAd ad;
    Context ct;

    public ZamaAd(Context context) {
        this.ct = context.getApplicationContext();
        PrepareAd();
    }

    public void PrepareAd() {
        ad = new InterstitialAd(ct);
        ad.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    public InterstitialAd getAd() {

        return ad;
    }
}
