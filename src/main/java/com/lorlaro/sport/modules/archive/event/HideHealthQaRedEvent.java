/*
 * Event object carrying a note_id and an optional int type.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class HideHealthQaRedEvent extends BaseEvent {
    public int note_id;
    public int type;

    /**
     * This form leaves type at the int default of 0, the same value a caller could pass
     * explicitly.
     */
    public HideHealthQaRedEvent(int note_id) {
        this.note_id = note_id;
    }
    public HideHealthQaRedEvent(int note_id,int type) {
        this.note_id = note_id;
        this.type = type;
    }
}
