/*
 * Has the same fields and constructors as ChangeRecycleTopStatusEvent, but it is a separate class,
 * so code can tell the two apart by type.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:更改是否刷新至顶部Event
 */

public class ChangeRecycleTopStatusInCustomPlanEvent extends BaseEvent {
    /**
     * Both constructors overwrite this initializer, so true never survives construction.
     */
    public boolean isTop = true;
    public int type;//0-推荐运动计划的Top   1-发现音乐页Top

    public ChangeRecycleTopStatusInCustomPlanEvent(boolean isTopStatus) {
        this.isTop = isTopStatus;
    }

    public ChangeRecycleTopStatusInCustomPlanEvent(boolean isTopStatus, int type) {
        this.isTop = isTopStatus;
        this.type = type;
    }
}
