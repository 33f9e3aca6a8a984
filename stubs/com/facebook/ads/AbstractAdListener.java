// Stand-in for the Facebook Audience Network SDK, which no registry serves; it fills no ad.
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onAdLoaded(Ad ad) {
    }
}
