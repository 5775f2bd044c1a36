/*
 * Event object that carries only an int position, set once by its constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class CheckZuijiaEvent extends BaseEvent {

    public int position;

    public CheckZuijiaEvent(int position) {
        this.position = position;
    }
}
