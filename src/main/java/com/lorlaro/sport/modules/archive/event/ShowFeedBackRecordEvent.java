/*
 * Event object carrying one int record_id, set by its single constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShowFeedBackRecordEvent extends  BaseEvent{

    public int record_id;

    public ShowFeedBackRecordEvent(int record_id) {
        this.record_id = record_id;
    }
}
