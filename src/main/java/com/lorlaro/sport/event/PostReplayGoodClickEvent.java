/*
 * Event carrying the list position of a reply whose like button was clicked.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PostReplayGoodClickEvent extends BaseEvent{
    public int position;
    public PostReplayGoodClickEvent(int position) {
        this.position = position;
    }
}
