/*
 * Carries one int record_id in a public field, stored without a check, so 0 or negative values
 * pass through.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新开始测评事件
 */

public class RefreshStartAssessmentEvent extends BaseEvent {
    public int record_id;

    public RefreshStartAssessmentEvent(int record_id) {
        this.record_id = record_id;
    }
}
