/*
 * Event whose clickType field is meant to hold one of the constants declared here.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class DisDetailClickFunctionEvent extends BaseEvent {
    public int clickType;
    public final static int CLICK_PLUS = 100001;
    public final static int CLICK_MINUS = 100002;

    /**
     * Any int is accepted, not only CLICK_PLUS (100001) or CLICK_MINUS (100002).
     */
    public DisDetailClickFunctionEvent(int clickType) {
        this.clickType = clickType;

    }
}
