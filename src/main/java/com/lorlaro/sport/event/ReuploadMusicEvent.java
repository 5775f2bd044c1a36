/*
 * Event carrying one Upload bean by reference so that a receiver can retry its upload.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.practice.beans.Upload;

public class ReuploadMusicEvent extends BaseEvent {
    public Upload upload;
    public ReuploadMusicEvent(Upload upload){
        this.upload = upload;
    }
}
