/*
 * Event object carrying an int type and an optional qa_id.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShowHealthQaRedEvent extends BaseEvent {

    public int type;
    public int qa_id;

    /**
     * This form leaves qa_id at its int default of 0.
     */
    public ShowHealthQaRedEvent(int type) {
        this.type = type;
    }
    public ShowHealthQaRedEvent(int type,int qa_id) {
        this.type = type;
        this.qa_id = qa_id;
    }

}
