/*
 * Carries one int position in a public field, stored without a range check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:刷新匹配的心灵类型
 */

public class RefreshHHTypeEvent extends BaseEvent {
    public int position;

    public RefreshHHTypeEvent(int position) {
        this.position = position;
    }
}
