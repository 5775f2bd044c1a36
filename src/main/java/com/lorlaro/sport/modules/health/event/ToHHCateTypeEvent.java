/*
 * BaseEvent carrying one int position; its only constructor requires that value.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class ToHHCateTypeEvent extends BaseEvent {

    public int position;

    public ToHHCateTypeEvent(int position){
        this.position = position;
    }
}
