/*
 * Event object carrying one boolean flag.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class StopViewPagerScrollEvent extends BaseEvent {

    /**
     * The only constructor always overwrites this false initializer.
     */
    public boolean stop = false;

    public StopViewPagerScrollEvent(boolean stop) {
        this.stop = stop;
    }
}
