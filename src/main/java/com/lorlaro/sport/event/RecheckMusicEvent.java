/*
 * Event carrying one Upload bean, held by reference, for rechecking an uploaded music item.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.practice.beans.Upload;

public class RecheckMusicEvent extends BaseEvent {
    public Upload upload;
    public RecheckMusicEvent(Upload upload){
        this.upload = upload;
    }
}
