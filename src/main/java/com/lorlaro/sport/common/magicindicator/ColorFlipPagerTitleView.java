package com.lorlaro.sport.common.magicindicator;

import android.content.Context;

import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A text title whose colour flips between normal and selected half way through a page scroll.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    /** horizontalPadding: left and right padding of the title, in px. */
    public ColorFlipPagerTitleView(Context context, int horizontalPadding) {
        super(context);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= 0.5f ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
