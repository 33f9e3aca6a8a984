/*
 * Home screen: it shows the splash layout and a native ad, then sends each button press on.
 * Content opens ThumbnailActivity, favourites opens MainActivity in favourites mode, and sharing
 * and the privacy policy use BaseActivity helpers. Back opens an exit dialog.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class MenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The splash is requested before the menu layout is set as content.
        facebookHandler.showSplash(R.layout.activity_splash);
        setContentView(R.layout.activity_menu);

        LinearLayout adContainer = findViewById(R.id.adContainer);
        facebookHandler.showNativeAd(adContainer,getString(R.string.native_ad_id),false);
    }

    public void onButtonClick(View v){
        switch (v.getId()){
            case R.id.btnContent:
                Intent thumbIntent = new Intent(this,ThumbnailActivity.class);
                startActivity(thumbIntent);
                break;
            case R.id.btnShareApp:
                shareAppUrl();
                break;
            case R.id.btnFavourite:
                Intent intent = new Intent(this,MainActivity.class);
                // 1 makes MainActivity load the stored favourites instead of every hairstyle
                // image.
                intent.putExtra("mehndi",1);
                startActivity(intent);
                break;

            case R.id.btnPrivacy:
                openPrivacyPolicy();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity directly. Leaving goes through
        // the exit dialog.
        showAppExitDialog();
    }
}
