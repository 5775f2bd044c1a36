/*
 * Event that carries one int, num, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class HideAppreciationRedEvent extends BaseEvent {
    public int num;

    public HideAppreciationRedEvent(int num) {
        this.num = num;
    }
}
