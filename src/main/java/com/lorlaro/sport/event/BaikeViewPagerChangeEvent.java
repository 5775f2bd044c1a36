/*
 * Event carrying a single int position, supplied through its only constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class BaikeViewPagerChangeEvent extends BaseEvent {

    public BaikeViewPagerChangeEvent(int position) {
        this.position = position;
    }

   public int position;
}
