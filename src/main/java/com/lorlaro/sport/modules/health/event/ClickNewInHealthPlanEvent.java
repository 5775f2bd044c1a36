/*
 * Carries a single int position, stored without any range check, so any int value is accepted.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:点击最新按钮
 */

public class ClickNewInHealthPlanEvent extends BaseEvent {

    public int position;

    public ClickNewInHealthPlanEvent(int position) {
        this.position = position;
    }
}
