/*
 * Event carrying one int list position, set by the constructor, for a delete click.
 */
package com.lorlaro.sport.event.parents;

import com.lorlaro.sport.base.BaseEvent;

public class OnDeleteClickEvent extends BaseEvent{
    public int position;

    public OnDeleteClickEvent(int position) {
        this.position=position;
    }
}
