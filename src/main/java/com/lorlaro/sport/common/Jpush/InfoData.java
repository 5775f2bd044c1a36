/*
 * Data holder for a single record_id string, with a getter and setter.
 */
package com.lorlaro.sport.common.Jpush;

public class InfoData {

    private String record_id;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
