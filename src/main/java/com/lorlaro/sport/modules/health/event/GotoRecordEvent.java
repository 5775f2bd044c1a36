/*
 * Carries one HealthTraceBean reference, stored as passed, with no copy or null check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.health.bean.HealthTraceBean;

public class GotoRecordEvent extends BaseEvent {
    public HealthTraceBean traceBean;

    public GotoRecordEvent(HealthTraceBean traceBean) {
        this.traceBean = traceBean;
    }
}
