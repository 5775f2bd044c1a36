/*
 * Event that carries an index, a type and a map from Integer keys to lists of Integers.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

import java.util.List;
import java.util.Map;

public class LineDrawEvent extends BaseEvent {
    public int index;
    public int type;
    public Map<Integer, List<Integer>> linesMap;

    /**
     * Stores the caller's map itself, not a copy, so later changes the caller makes show through
     * to receivers.
     */
    public LineDrawEvent(int index, int type, Map<Integer, List<Integer>> linesMap) {
        this.index = index;
        this.type = type;
        this.linesMap = linesMap;
    }
}
