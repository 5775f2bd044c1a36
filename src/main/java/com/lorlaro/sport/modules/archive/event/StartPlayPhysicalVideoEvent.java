/*
 * Event object carrying an int id and, optionally, a plan_id.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * 跳转到体质训练视频播放页
 */
public class StartPlayPhysicalVideoEvent extends  BaseEvent{
    public int id;
    public int plan_id;

    /**
     * The one-argument form leaves plan_id at its int default of 0.
     */
    public StartPlayPhysicalVideoEvent(int id) {
        this.id = id;
    }
    public StartPlayPhysicalVideoEvent(int id,int plan_id) {
        this.id = id;
        this.plan_id = plan_id;
    }
}
