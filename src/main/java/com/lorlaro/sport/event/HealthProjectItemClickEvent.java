/*
 * Event wrapping a HealthManProjectBean with an optional int type. The one-argument constructor
 * leaves type at 0, so a type of 0 cannot be told apart from no type given.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.health.bean.HealthManProjectBean;

public class HealthProjectItemClickEvent extends BaseEvent {
    public HealthProjectItemClickEvent(HealthManProjectBean healthManProjectBean) {
        this.healthManProjectBean = healthManProjectBean;
    }


    public HealthProjectItemClickEvent(HealthManProjectBean healthManProjectBean, int type) {
        this.healthManProjectBean = healthManProjectBean;
        this.type = type;
    }

    public HealthManProjectBean healthManProjectBean;
    public int type;
}
