/*
 * Carries a top-status flag and an int type code in public fields.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:更改是否刷新至顶部Event
 */

public class ChangeRecycleTopStatusEvent extends BaseEvent {
    /**
     * Both constructors assign isTop, so this initializer of true never survives construction.
     */
    public boolean isTop = true;
    public int type;//0-推荐运动计划的Top   1-发现音乐页Top

    /**
     * This form leaves type at its default 0.
     */
    public ChangeRecycleTopStatusEvent(boolean isTopStatus) {
        this.isTop = isTopStatus;
    }

    public ChangeRecycleTopStatusEvent(boolean isTopStatus, int type) {
        this.isTop = isTopStatus;
        this.type = type;
    }
}
