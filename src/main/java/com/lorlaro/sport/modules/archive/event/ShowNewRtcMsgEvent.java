/*
 * Event object carrying one int note_id, set when the event is constructed.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShowNewRtcMsgEvent extends BaseEvent {

    public int note_id;

    public ShowNewRtcMsgEvent(int note_id) {
        this.note_id = note_id;
    }
}
