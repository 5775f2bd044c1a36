/*
 * Event carrying the index of the option whose play control was pressed.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PlayPressedEvent extends BaseEvent {
    public int optionIndex;
    public PlayPressedEvent(int optionIndex){
        this.optionIndex = optionIndex;
    }
}
