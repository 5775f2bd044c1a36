/*
 * Event carrying the student id of the child being switched to, set by the constructor.
 */
package com.lorlaro.sport.event.parents;

import com.lorlaro.sport.base.BaseEvent;

/**
 * 切换孩子
 */

public class ChangeChildEvent extends BaseEvent {
    public String stuId;
    public ChangeChildEvent(String stuId) {
        this.stuId=stuId;
    }

}
