/*
 * Holds one morning-run like record as public fields with matching accessors: an int support_id, a
 * string id, the student and zone it refers to, a creation time stored as a long, and a user name.
 * No method checks or derives anything.
 */
package com.lorlaro.sport.db.entity;

/**
 * 晨跑点赞数据库
 *
 */
public class ZoneSupportDBEntity {
    public int support_id;
    public String id;
    public String m_student_id;
    public String zone_id;
    public long create_time;
    public String user_name;


    public ZoneSupportDBEntity() {
    }
    /**
     * support_id is the last parameter even though it is declared first, so positional callers
     * must put it at the end; the no-argument constructor leaves it at 0 and all strings null.
     */
    public ZoneSupportDBEntity(String id, String m_student_id, String zone_id, long create_time, String user_name, int support_id) {
        this.id = id;
        this.m_student_id = m_student_id;
        this.zone_id = zone_id;
        this.create_time = create_time;
        this.user_name = user_name;
        this.support_id = support_id;
    }

    public int getSupport_id() {
        return support_id;
    }

    public void setSupport_id(int support_id) {
        this.support_id = support_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getM_student_id() {
        return m_student_id;
    }

    public void setM_student_id(String m_student_id) {
        this.m_student_id = m_student_id;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    /**
     * create_time is a long here, not a string as in LoginEntity; this class does not fix its
     * unit.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
