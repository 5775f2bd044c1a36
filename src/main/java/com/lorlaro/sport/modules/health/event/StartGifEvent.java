/*
 * Carries one int position in the field postion, stored without a range check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class StartGifEvent extends BaseEvent {
    public int postion;
    public StartGifEvent(int postion){
        this.postion = postion;
    }
}
