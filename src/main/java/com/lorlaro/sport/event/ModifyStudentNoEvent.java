/*
 * Event bundling a student number with a room id and room name, a name and a teacher name, all
 * public fields set together.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ModifyStudentNoEvent extends BaseEvent {
    public String student_no;
    public int room_id;
    public String room_name;
    public String name;
    public String teacher_name;

    /**
     * The last three parameters are adjacent Strings, so their order matters: room_name, then
     * name, then teacher_name.
     */
    public ModifyStudentNoEvent(String student_no, int room_id, String room_name, String name, String teacher_name) {
        this.student_no = student_no;
        this.room_id = room_id;
        this.room_name = room_name;
        this.name = name;
        this.teacher_name = teacher_name;
    }

    /**
     * Leaves every string null and room_id at 0.
     */
    public ModifyStudentNoEvent() {
    }
}
