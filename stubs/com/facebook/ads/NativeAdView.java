// Stand-in for the Facebook Audience Network SDK, which no registry serves; it fills no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd ad) {
        return new View(context);
    }
}
