/*
 * Event carrying a range string and an integer source type, set once by the constructor.
 */
package com.lorlaro.sport.event.functionEvent;

import com.lorlaro.sport.base.BaseEvent;

public class KMEvent extends BaseEvent {
    public int fromType;
    public String range;

    public KMEvent(String range, int fromType) {
        this.fromType = fromType;
        this.range = range;
    }
}
