/*
 * Callbacks an indicator receives: pager scroll progress, selection and scroll-state changes, and
 * the list of title positions it measures against, supplied through onPositionDataProvide.
 */
package com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs;

import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark a CommonNavigator draws for the selected title.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
