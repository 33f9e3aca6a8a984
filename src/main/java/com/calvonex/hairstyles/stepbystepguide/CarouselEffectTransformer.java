/*
 * Shrinks ViewPager pages by their distance from the centre: scale 1 at position 0, falling
 * linearly to 0.8 one page away, e.g. 0.9 at position 0.5, and held at 0.8 beyond.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The centre page whole, its neighbours smaller. */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    public CarouselEffectTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = 1 - 0.2f * Math.min(1, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
