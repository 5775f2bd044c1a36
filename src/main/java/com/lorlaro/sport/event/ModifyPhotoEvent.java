/*
 * Event carrying head_img as a string; if it is built with no arguments, head_img stays null.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ModifyPhotoEvent extends BaseEvent {
    public String head_img;

    public ModifyPhotoEvent(String head_img) {
        this.head_img = head_img;
    }

    public ModifyPhotoEvent() {
    }
}
