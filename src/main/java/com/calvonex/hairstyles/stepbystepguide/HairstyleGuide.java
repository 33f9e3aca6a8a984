/*
 * Sets up the ad helpers once when the application process starts, giving the interstitial helper
 * one id chosen at random from the array.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.app.Application;

import java.util.Random;

public class HairstyleGuide extends Application {

    String FAInterstitialIds[] = {
            "YOUR_INTERSTITIAL_PLACEMENT_ID_1",
            "YOUR_INTERSTITIAL_PLACEMENT_ID_2"
    };

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookHandler.init(this);
        FAInterstitialAd.init(this, FAInterstitialIds[new Random().nextInt(FAInterstitialIds.length)]);
    }
}
