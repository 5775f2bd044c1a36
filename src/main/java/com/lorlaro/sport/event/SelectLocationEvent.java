/*
 * Event pairing a LocationBean with a separate city string; its only constructor sets both, so
 * neither has a default.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.LocationBean;

public class SelectLocationEvent extends BaseEvent {
    public LocationBean locationBean;
    public String city;

    public SelectLocationEvent(LocationBean locationBean, String city) {
        this.locationBean = locationBean;
        this.city = city;
    }
}
