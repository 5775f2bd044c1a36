/*
 * Event carrying course, record and task ids plus a read_time value, all ints.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class UploadReadTimeEvent extends BaseEvent {
    public int course_id;
    public int record_id;
    public int task_id;
    public int read_time;

    /**
     * These are four int parameters in a row, so callers must keep the order course_id, record_id,
     * task_id, read_time.
     */
    public UploadReadTimeEvent(int course_id, int record_id, int task_id, int read_time) {
        this.course_id = course_id;
        this.record_id = record_id;
        this.task_id = task_id;
        this.read_time = read_time;
    }

}
