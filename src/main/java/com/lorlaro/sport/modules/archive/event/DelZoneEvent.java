/*
 * Event object pairing an int type with a position; both fields are public and are set together by
 * its only constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class DelZoneEvent extends BaseEvent {

    public int type;
    public int position;

    public DelZoneEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
