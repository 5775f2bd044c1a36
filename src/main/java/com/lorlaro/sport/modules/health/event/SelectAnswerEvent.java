/*
 * Carries an int position and a DayAskBean. Both are stored as passed, with no copy, null check or
 * range check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.health.bean.DayAskBean;

/**
 * Description:选择答案
 */

public class SelectAnswerEvent extends BaseEvent {
    public int position;
    public DayAskBean dayAskBean;

    public SelectAnswerEvent(int position, DayAskBean dayAskBean) {
        this.position = position;
        this.dayAskBean = dayAskBean;
    }
}
