/*
 * Event that carries three strings and an int given at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class AroundEvent extends BaseEvent {
    public String number;
    public String range;
    public String name;
    public int fromType;
    /**
     * Stores each argument unchanged, with no null or range checks.
     */
    public AroundEvent(String number, String range, String name, int fromType) {
        this.number = number;
        this.range = range;
        this.name = name;
        this.fromType = fromType;
    }
}
