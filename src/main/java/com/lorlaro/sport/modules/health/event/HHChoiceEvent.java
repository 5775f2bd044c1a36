/*
 * Carries a choice type code, a question index and a QuestionsBean. Each of the three constructors
 * fills a different subset of these fields.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;

/**
 * Description: 选择项Event
 */

public class HHChoiceEvent extends BaseEvent {
    public int  choice_type;//0-单选     1-多选
    public  int position;//当前问题所在索引
    public  QuestionsBean questionsBean;

    /**
     * With this form, questionsBean stays null.
     */
    public HHChoiceEvent(int type, int pos) {
        this.choice_type = type;
        this.position = pos;
    }
    public HHChoiceEvent(int type, int pos,QuestionsBean questionsBean) {
        this.choice_type = type;
        this.position = pos;
        this.questionsBean=questionsBean;
    }

    /**
     * Leaves choice_type and position at 0. By the field comments, that reads the same as a single
     * choice at index 0, so a reader cannot tell this form apart from an explicit (0, 0).
     */
    public HHChoiceEvent(QuestionsBean questionsBean) {
        this.questionsBean=questionsBean;
    }
}
