/*
 * BaseEvent subclass carrying a top flag and an optional position to its receivers.
 */
package com.lorlaro.sport.modules.archive.beans;

import com.lorlaro.sport.base.BaseEvent;

public class ChangeHQRecycleTopStatusEvent extends BaseEvent {
    /**
     * Leaves position at its default of 0.
     */
    public ChangeHQRecycleTopStatusEvent(boolean isTop) {
        this.isTop = isTop;
    }

    public ChangeHQRecycleTopStatusEvent(boolean isTop, int position) {
        this.isTop = isTop;
        this.position = position;
    }
    public boolean isTop = true;
    public int position;
}
