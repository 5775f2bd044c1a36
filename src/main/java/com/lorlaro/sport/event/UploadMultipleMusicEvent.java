/*
 * Event carrying an index and a custom id string that identify one item in a multi-file music
 * upload.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class UploadMultipleMusicEvent extends BaseEvent {
    public int index;
    public String custom_id;

    public UploadMultipleMusicEvent(int index, String custom_id) {
        this.index = index;
        this.custom_id = custom_id;
    }
}
