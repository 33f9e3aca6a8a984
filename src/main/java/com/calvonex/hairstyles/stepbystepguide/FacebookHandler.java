/*
 * Handles ad display and the launch splash for one activity. The static init sets up the ad
 * library; the instance methods add views to this activity. A native ad's view is appended to its
 * container only when the load callback fires, while a banner is added at once and fills in as it
 * loads.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

public class FacebookHandler {

    /**
     * How long the splash stays up; tests advance the clock by this amount.
     */
    static final int SPLASH_MILLIS = 2500;

    private final Activity activity;

    public FacebookHandler(Activity activity) {
        this.activity = activity;
    }

    public static void init(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    /** Lays the splash over the window, above the content set later, for SPLASH_MILLIS. */
    public void showSplash(int layout) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor is passed only for layout params; addView then attaches the splash as the
        // decor's last child, drawing above the content.
        View splash = activity.getLayoutInflater().inflate(layout, decor, false);
        decor.addView(splash);
        splash.postDelayed(() -> decor.removeView(splash), SPLASH_MILLIS);
    }

    public void showNativeAd(LinearLayout container, String placementId, boolean large) {
        NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                container.addView(NativeAdView.render(activity, nativeAd));
            }
        });
        nativeAd.loadAd();
    }

    public void showBanner(LinearLayout container, String placementId) {
        AdView adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
