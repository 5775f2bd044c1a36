/*
 * Event carrying a record id, a project type and a progress value, all assigned by its only
 * constructor and left as public mutable fields.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class AiSportProgressEvent extends BaseEvent {

    public String record_id;
    public int project_type;
    public int progress;

    public AiSportProgressEvent(String record_id, int project_type, int progress) {
        this.record_id = record_id;
        this.project_type = project_type;
        this.progress = progress;
    }
}
