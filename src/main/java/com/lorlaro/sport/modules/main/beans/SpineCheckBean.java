/*
 * Serializable holder for a check record made up of record id, disease_num, day_num and
 * is_complete. All fields are private and reached only through their getters and setters, which
 * read and write them without any checks.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class SpineCheckBean implements Serializable{

    private String record_id;
    private int disease_num;
    private int day_num;
    private int is_complete;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getDisease_num() {
        return disease_num;
    }

    public void setDisease_num(int disease_num) {
        this.disease_num = disease_num;
    }

    public int getDay_num() {
        return day_num;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    /**
     * is_complete is an int rather than a boolean, and this class does not define which values
     * mean complete.
     */
    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }
}
