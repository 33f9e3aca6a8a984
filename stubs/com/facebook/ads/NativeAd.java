// Stand-in for the Facebook Audience Network SDK, which no registry serves; it fills no ad.
package com.facebook.ads;

public class NativeAd implements Ad {
    public NativeAd(android.content.Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
    }

    public void loadAd() {
    }
}
