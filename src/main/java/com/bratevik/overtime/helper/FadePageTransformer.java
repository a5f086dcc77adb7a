/*
 * Fades ViewPager2 pages linearly from full alpha at position 0 to none at ±1, hides pages further
 * out, and clears sideways translation on the rest.
 */
package com.bratevik.overtime.helper;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class FadePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > 1f) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(position < 0f ? position + 1f : 1f - position);
        page.setTranslationX(0);
    }
}
