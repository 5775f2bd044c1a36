/*
 * BaseEvent carrying one PhysicalTranVideoBean; the constructor stores the passed reference, so
 * receivers see the sender's same object.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;

public class ToPhysicalTrainPreviewEvent extends BaseEvent {

    public PhysicalTranVideoBean videoBean;

    public ToPhysicalTrainPreviewEvent(PhysicalTranVideoBean videoBean){
        this.videoBean = videoBean;
    }
}
