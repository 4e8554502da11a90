/*
 * Scales each ViewPager page by its offset from the current page: within one page of the centre,
 * the scale rises linearly from 0.9 at the edges to 1.2 at the centre, and farther pages stay at
 * 0.9.
 */
package com.selteza.biglion.views.viewpager;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MAX_SCALE = 1.2f;
    @Override
    public void transformPage(View page, float position) {
        // Example: position ±0.5 gives 0.5 × 0.3 + 0.9 = 1.05. At ±1 this branch also yields 0.9,
        // so the scale does not jump when a page crosses into the else branch.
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
