/*
 * Event carrying a list of HealthQuestionBean.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionBean;

import java.util.List;

public class SetHQZuixinDataEvent extends BaseEvent {
    public List<HealthQuestionBean> listBeans;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * event.
     */
    public SetHQZuixinDataEvent(List<HealthQuestionBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * Leaves listBeans null.
     */
    public SetHQZuixinDataEvent() {
    }
}
