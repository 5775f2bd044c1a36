/*
 * Event object carrying the chosen HealthQuestionCateBean, stored by reference in a public field
 * set at construction.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateBean;

public class SelectHQCateEvent extends BaseEvent {

    public HealthQuestionCateBean cateBean;

    public SelectHQCateEvent(HealthQuestionCateBean cateBean) {
        this.cateBean = cateBean;
    }
}
