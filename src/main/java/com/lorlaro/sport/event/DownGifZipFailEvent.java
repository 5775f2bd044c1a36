/*
 * Event that carries one string, gifType, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class DownGifZipFailEvent extends BaseEvent {
    public String gifType;

    public DownGifZipFailEvent(String gifType) {
        this.gifType = gifType;
    }
}
