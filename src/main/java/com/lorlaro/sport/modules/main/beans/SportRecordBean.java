/*
 * Holds five strings, record_id, level, level_name, color and study_year, each behind a plain
 * getter and setter. level is kept as a string next to its level_name, and color is stored as
 * given with no parsing here; GetPhyscialPersonalDetailResponse holds one of these as
 * student_record.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class SportRecordBean implements Serializable {

    private String record_id;
    private String level;
    private String level_name;
    private String color;
    private String study_year;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStudy_year() {
        return study_year;
    }

    public void setStudy_year(String study_year) {
        this.study_year = study_year;
    }
}
