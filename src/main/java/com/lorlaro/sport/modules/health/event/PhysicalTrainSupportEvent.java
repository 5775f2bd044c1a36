/*
 * Carries one int position in a public field, stored unchecked, so negative values pass through.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:点赞Event
 */

public class PhysicalTrainSupportEvent extends BaseEvent {
    public int position;

    public PhysicalTrainSupportEvent(int position) {
        this.position = position;
    }
}
