/*
 * Event that carries a position and an ImageView.
 */
package com.lorlaro.sport.event;

import android.widget.ImageView;

import com.lorlaro.sport.base.BaseEvent;

public class OnChatItemClickEvent extends BaseEvent {
    public int position;
    public ImageView imageView;

    /**
     * Holding the ImageView reference keeps that view reachable for as long as the event is
     * referenced.
     */
    public OnChatItemClickEvent(int position, ImageView imageView) {
        this.position = position;
        this.imageView = imageView;
    }
}
