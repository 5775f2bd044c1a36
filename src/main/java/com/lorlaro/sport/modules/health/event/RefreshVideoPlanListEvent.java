/*
 * Carries four int ids and a completion time string in public fields.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新健康视频计划列表
 */

public class RefreshVideoPlanListEvent extends BaseEvent {
    public int plan_id;
    public int plan_vedio_id;
    public int record_id;
    public int disease_id;
    public String complete_time;

    /**
     * The arguments run record, disease, plan, then video id, and finally the time. This order
     * differs from the field declarations, and since four adjacent ints are involved, a misordered
     * call compiles without error.
     */
    public RefreshVideoPlanListEvent(int record_id, int disease_id, int plan_id, int plan_vedio_id, String complete_time) {
        this.record_id = record_id;
        this.disease_id = disease_id;
        this.plan_id = plan_id;
        this.plan_vedio_id = plan_vedio_id;
        this.complete_time = complete_time;
    }
}
