/*
 * Event that carries one string, gifType, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class DownGifZipSuccessEvent extends BaseEvent {
    public String gifType;
    public DownGifZipSuccessEvent(String gifType) {
        this.gifType = gifType;
    }
}
