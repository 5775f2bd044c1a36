/*
 * Pairs a record_id string with a name string; both are null until set and are returned unchanged
 * by their getters.
 */
package com.lorlaro.sport.modules.archive.beans;

/**
 * A selectable exam record (year/semester).
 */
public class HealthRecordBean {
    private String record_id;
    private String name;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
