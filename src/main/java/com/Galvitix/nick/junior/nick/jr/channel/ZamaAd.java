/*
 * Builds an interstitial ad for a fixed unit id and starts loading it with a default request. The
 * ad lives in a static field, so getAd on any instance returns whichever ad was prepared most
 * recently.
 */
package com.Galvitix.nick.junior.nick.jr.channel;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ZamaAd {

    static InterstitialAd ad;
    Context ct;

    public ZamaAd(Context c)
    {
        ct=c.getApplicationContext();
        PrepareAd();
    }

    public void PrepareAd() {
        ad = new InterstitialAd(ct);
        ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest1 = new AdRequest.Builder().build();
        ad.loadAd(adRequest1);
    }

    public InterstitialAd getAd()
    {
        return ad;
    }
}
