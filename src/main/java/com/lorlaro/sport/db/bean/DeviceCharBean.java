/*
 * One chart point: a float value, short and detailed date strings, info text and an int bmi_color;
 * the constructor takes date_detail before date.
 */
package com.lorlaro.sport.db.bean;

public class DeviceCharBean {
    public float value;
    public String info;
    public String date;
    public String date_detail;
    public int bmi_color;

    public DeviceCharBean(float value, String date_detail, String date, String info, int bmi_color) {
        this.value = value;
        this.date_detail = date_detail;
        this.date = date;
        this.info = info;
        this.bmi_color = bmi_color;
    }
}
