package com.lorlaro.sport.common.magicindicator.abs;

/**
 * The view a MagicIndicator shows; it is told of the pager's scrolling and selection.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
