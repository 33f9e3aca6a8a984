// Stand-in for the Facebook Audience Network SDK, which no registry serves; it fills no ad.
package com.facebook.ads;

public class InterstitialAd implements Ad {
    public InterstitialAd(android.content.Context context, String placementId) {
    }

    public void loadAd() {
    }
}
