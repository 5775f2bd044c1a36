/*
 * Carries three int ids and a completion time string in public fields.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新音乐计划列表
 */

public class RefreshMusicPlanListEvent extends BaseEvent {
    public int wsf_id;
    public int wsfs_id;
    public int record_id;
    public String complete_time;

    /**
     * Takes record_id first, ahead of wsf_id and wsfs_id, which differs from the field order. All
     * three are int, so swapped arguments compile silently.
     */
    public RefreshMusicPlanListEvent(int record_id, int wsf_id, int wsfs_id, String complete_time) {
        this.wsf_id = wsf_id;
        this.wsfs_id = wsfs_id;
        this.record_id = record_id;
        this.complete_time = complete_time;
    }
}
