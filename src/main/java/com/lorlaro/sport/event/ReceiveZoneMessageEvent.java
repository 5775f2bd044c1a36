/*
 * Event wrapping one ZoneMsgEntity from the db entity package, stored in the field zoneMsgBean.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;

public class ReceiveZoneMessageEvent extends BaseEvent {
    public ZoneMsgEntity zoneMsgBean;

    public ReceiveZoneMessageEvent(ZoneMsgEntity zoneMsgBean) {
        this.zoneMsgBean = zoneMsgBean;
    }
}
