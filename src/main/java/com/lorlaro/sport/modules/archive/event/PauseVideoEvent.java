/*
 * Event object that carries one int position, stored in a public field at construction.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class PauseVideoEvent extends BaseEvent {

    public int position;

    public PauseVideoEvent(int position) {
        this.position = position;
    }


}
