/*
 * Carries an int position and an AssessmentTestBean, both stored as passed, without any copy, null
 * check or range check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.health.bean.AssessmentTestBean;

/**
 * Description: 选择答案
 */

public class SelectAssessmentAnswerEvent  extends BaseEvent {
    public int position;
    public AssessmentTestBean testBean;

    public SelectAssessmentAnswerEvent(int position, AssessmentTestBean testBean) {
        this.position = position;
        this.testBean = testBean;
    }
}
