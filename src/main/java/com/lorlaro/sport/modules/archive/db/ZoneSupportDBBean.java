/*
 * xUtils row stored in IM_DB for one support record tied to a zone_id and m_student_id, with
 * public fields and plain getters and setters over them.
 */
package com.lorlaro.sport.modules.archive.db;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 文字点赞发布
 */
public class ZoneSupportDBBean {
    @Id
    public String id;
    public String m_student_id;
    public String zone_id;
    public long create_time;
    public int support_id;
    public String user_name;

    /**
     * Each accessor reads or writes its public field directly, so code using either form sees the
     * same value.
     */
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
