/*
 * Public-field record of a room id, its name and a student_no, all three set by the single
 * constructor.
 */
package com.lorlaro.sport.modules.personal.beans;

public class RoomBean {

    public RoomBean(int student_no, int room_id, String room_name) {
        this.student_no = student_no;
        this.room_id = room_id;
        this.room_name = room_name;
    }

    public int student_no;
    public int room_id;
    public String room_name;
}
