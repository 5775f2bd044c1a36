/*
 * Event carrying a show flag plus optional height and chayi values, offered through three
 * constructors of growing length.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShowOrHideTabHost extends BaseEvent {
    /**
     * These initializers supply the defaults for the shorter constructors; for example, new
     * ShowOrHideTabHost(true) leaves height and chayi at 0.
     */
    public boolean show = true;
    public int height = 0;
    public int chayi = 0;

    public ShowOrHideTabHost(boolean show) {
        this.show = show;
    }
    public ShowOrHideTabHost(boolean show, int height) {
        this.show = show;
        this.height = height;
    }
    public ShowOrHideTabHost(boolean show, int height, int chayi) {
        this.show = show;
        this.height = height;
        this.chayi = chayi;
    }

}
