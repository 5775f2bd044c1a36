/*
 * Carries a single category name string, stored exactly as passed, including null.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:查看详情Event
 */

public class CheckDetailEvent extends BaseEvent {
    public String cate_name;

    public CheckDetailEvent(String cate_name) {
        this.cate_name = cate_name;
    }
}
