/*
 * Wraps a single interstitial ad held in a static field: construction and each PrepareAd call
 * create a new ad with the application context and start loading it, and getAd returns the latest
 * one.
 */
package com.zenlalix.geo.kids.national.geographic.kids.channel;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ZamaAd  {
    Context ct;
    static InterstitialAd ad ;
    public ZamaAd(Context context){
      ct=context.getApplicationContext();
        PrepareAd();

    }
    public void PrepareAd() {
        ad = new InterstitialAd(ct);
        ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

    }
    public InterstitialAd getAd(){

        return ad;
    }

}
