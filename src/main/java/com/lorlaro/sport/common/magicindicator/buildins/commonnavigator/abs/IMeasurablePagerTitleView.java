package com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that can tell where its content (e.g. its text) lies inside it.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
