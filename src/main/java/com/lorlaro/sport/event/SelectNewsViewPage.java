/*
 * Event carrying a page position and an optional int id.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class SelectNewsViewPage extends BaseEvent {
    public int position;
    public int id;

    /**
     * Leaves id at its default 0, which receivers cannot tell apart from an explicit id of 0.
     */
    public SelectNewsViewPage(int position) {
        this.position = position;
    }

    public SelectNewsViewPage(int position, int id) {
        this.position = position;
        this.id = id;
    }
}
