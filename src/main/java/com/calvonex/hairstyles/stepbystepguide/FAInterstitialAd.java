/*
 * Holds one process-wide interstitial ad, created and set loading by init; each further init
 * replaces it.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class FAInterstitialAd {

    static InterstitialAd interstitialAd;

    public static void init(Context context, String placementId) {
        interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.loadAd();
    }
}
