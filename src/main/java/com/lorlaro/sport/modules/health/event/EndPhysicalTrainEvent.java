/*
 * Carries the training day as a String rather than a number, stored as given, including null.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:关闭PhysicalTrain页面的Event
 */

public class EndPhysicalTrainEvent extends BaseEvent {
    public String train_day;

    public EndPhysicalTrainEvent(String train_day) {
        this.train_day = train_day;
    }
}
