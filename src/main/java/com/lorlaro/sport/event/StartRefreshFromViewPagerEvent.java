/*
 * Event carrying stype and an optional type, both ints.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class StartRefreshFromViewPagerEvent extends BaseEvent {
    public int stype;
    public int type = 0;

    /**
     * type keeps its initializer value; for example, new StartRefreshFromViewPagerEvent(3) gives
     * stype 3 and type 0.
     */
    public StartRefreshFromViewPagerEvent(int stype) {
        this.stype = stype;
    }

    public StartRefreshFromViewPagerEvent(int stype, int type) {
        this.stype = stype;
        this.type = type;
    }
}
