package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;

public class HHItemClickEvent extends BaseEvent {

    public HeartTestBean itemBean;

    /**
     * itemBean is stored by reference; the event makes no copy.
     */
    public HHItemClickEvent(HeartTestBean itemBean) {
        this.itemBean = itemBean;
    }
}
