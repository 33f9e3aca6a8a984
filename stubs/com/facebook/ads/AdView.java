// Stand-in for the Facebook Audience Network SDK, which no registry serves; it fills no ad.
package com.facebook.ads;

public class AdView extends android.view.View implements Ad {
    public AdView(android.content.Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
