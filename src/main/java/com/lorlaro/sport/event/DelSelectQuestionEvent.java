/*
 * Event that pairs a SelectQuestionBean with a type string.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.practice.beans.SelectQuestionBean;

public class DelSelectQuestionEvent extends BaseEvent {
    public SelectQuestionBean data;
    public String type;

    /**
     * Stores the bean reference itself, so later changes the sender makes to it show through.
     */
    public DelSelectQuestionEvent(SelectQuestionBean data, String type) {
        this.data = data;
        this.type = type;
    }
}
