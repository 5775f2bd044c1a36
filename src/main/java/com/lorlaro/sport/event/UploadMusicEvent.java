/*
 * Event carrying Upload beans keyed by integer, held by reference, for a batch music upload.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.practice.beans.Upload;

import java.util.Map;

public class UploadMusicEvent extends BaseEvent {
    public Map<Integer,Upload> uploadMap;
    public UploadMusicEvent(Map<Integer,Upload> uploadMap){
        this.uploadMap = uploadMap;
    }
}
