/*
 * Carries an int type code, whose values are listed in the comment above the field, and an
 * optional int position.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 健康计划点击
 */

public class HealthPlanClickEvent extends BaseEvent {
//    0-话题列表
//    1.点击个人中心
//    2-是否完成
//    3点击planItem
//   4点击话题发布
//    5刷新-发布话题话题发布
    public int type;
    public int position;

    /**
     * With this form, position stays 0, which is also the first valid index.
     */
    public HealthPlanClickEvent(int type) {
        this.type = type;
    }

    public HealthPlanClickEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
