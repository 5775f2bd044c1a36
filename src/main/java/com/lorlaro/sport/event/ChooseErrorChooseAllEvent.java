/*
 * Event that carries one int type, which is stored unchecked.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChooseErrorChooseAllEvent extends BaseEvent {
    public int type;

    public ChooseErrorChooseAllEvent(int type) {
        this.type = type;
    }
}
