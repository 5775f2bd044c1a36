/*
 * Event that carries one int index, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class MultipleMusicCancleEvent extends BaseEvent {
    public int index;

    public MultipleMusicCancleEvent(int index) {
        this.index = index;
    }
}
