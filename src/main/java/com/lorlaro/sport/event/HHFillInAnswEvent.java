/*
 * Event carrying an answer string, a position and a testIndex, with an optional QuestionsBean. The
 * three-argument constructor leaves questionsBean null; the four-argument one sets all four
 * fields. Both take testIndex, position and answer in that order.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;

public class HHFillInAnswEvent extends BaseEvent {
    public HHFillInAnswEvent(int testIndex, int position, String answer) {
        this.testIndex = testIndex;
        this.position = position;
        this.answer = answer;
    }

    public HHFillInAnswEvent(int testIndex, int position, String answer, QuestionsBean questionsBean) {
        this.answer = answer;
        this.position = position;
        this.testIndex = testIndex;
        this.questionsBean = questionsBean;
    }

    public String answer;
    public int position;
    public int testIndex;
    public QuestionsBean questionsBean;
}
