/*
 * Event carrying one int list position, set by the constructor, for a content click.
 */
package com.lorlaro.sport.event.parents;

import com.lorlaro.sport.base.BaseEvent;

public class OnContentClickEvent extends BaseEvent{
    public int position;

    public OnContentClickEvent(int position) {
        this.position=position;
    }
}
