/*
 * Scales each ViewPager page by its offset from the current page: within one page of the centre,
 * the scale grows linearly from 0.85 at the edges to 1.2 at the centre, and pages beyond that stay
 * at 0.85.
 */
package com.selteza.biglion.views.viewpager;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HomeTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1.2f;
    @Override
    public void transformPage(View page, float position) {
        // Example: position ±0.5 gives 0.5 × 0.35 + 0.85 = 1.025. Position 0 gives the full 1.2,
        // and ±1 gives 0.85, which matches the else branch.
        if (position <= 1 && position >= -1) {
            //设置缩放比例
            float scale = (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
            Log.e("page"+page,"position:"+position+"scal:"+scale);
            page.setScaleX(scale);
            page.setTranslationX(-1*0.2f);
            page.setScaleY(scale);
        }else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
