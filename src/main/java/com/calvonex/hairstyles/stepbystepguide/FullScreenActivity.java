/*
 * Shows one image full screen, loaded by Glide from the drawable resource id sent as
 * MainActivity.EXTRA_IMAGE; a missing extra yields id 0.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FullScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        Glide.with(this).load(getIntent().getIntExtra(MainActivity.EXTRA_IMAGE, 0))
                .into((ImageView) findViewById(R.id.imageFull));
    }
}
