/*
 * Page transformer for a ViewPager. Pages leaving to the left move normally, while the page on the
 * right stays in place, fades in and grows from 75% to full size.
 */
package com.lorlaro.sport.common.animations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页动画：左滑出的页面正常移动，右侧进入的页面由远及近（缩小、淡入）
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // A position of 0 means centered, -1 means one page to the left and 1 one page to the
        // right; pages further off screen are hidden.
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            view.setAlpha(1 - position);
            // 抵消默认的滑动，让页面留在原处
            view.setTranslationX(pageWidth * -position);
            // For example, position 0.5 gives a scale of 0.75 + 0.25 × 0.5 = 0.875 and an alpha of
            // 0.5.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0);
        }
    }
}
