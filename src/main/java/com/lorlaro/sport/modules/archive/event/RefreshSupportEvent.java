/*
 * Event object bundling an int type, an int support value, a zone id and a ZoneSupportBean.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;

public class RefreshSupportEvent extends BaseEvent {

    public int support;
    public String zone_id;
    public int type;
    public ZoneSupportBean zoneSupportBean;

    /**
     * Takes type first and support second; swapping the two ints would still compile but fill the
     * wrong fields.
     */
    public RefreshSupportEvent(int type, int support, String zone_id, ZoneSupportBean zoneSupportBean) {
        this.type = type;
        this.support = support;
        this.zone_id = zone_id;
        this.zoneSupportBean = zoneSupportBean;
    }
}
