/*
 * String-only bean for one summary row: time, val and desc, then zuo and you, then ssy and szy,
 * each with a matching description. Every field has a plain getter and setter with no checks or
 * conversions, so a field that is never set reads as null. IotCheckReportBean groups lists of
 * these rows under string keys.
 */
package com.lorlaro.sport.db.bean;

public class SummaryBean {

    private String time;
    private String val;
    private String desc;
    private String zuo;
    private String zuo_desc;
    private String you;
    private String you_desc;

    /**
     * The ssy and szy fields and their descriptions are declared apart from the rest and have
     * their setters before their getters, but they behave like the other fields.
     */
    private String ssy;

    private String szy_desc;
    private String ssy_desc;

    private String szy;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getZuo() {
        return zuo;
    }

    public void setZuo(String zuo) {
        this.zuo = zuo;
    }

    public String getZuo_desc() {
        return zuo_desc;
    }

    public void setZuo_desc(String zuo_desc) {
        this.zuo_desc = zuo_desc;
    }

    public String getYou() {
        return you;
    }

    public void setYou(String you) {
        this.you = you;
    }

    public String getYou_desc() {
        return you_desc;
    }

    public void setYou_desc(String you_desc) {
        this.you_desc = you_desc;
    }

    public void setSsy(String ssy) {
        this.ssy = ssy;
    }

    public void setSsy_desc(String ssy_desc) {
        this.ssy_desc = ssy_desc;
    }

    public void setSzy(String szy) {
        this.szy = szy;
    }

    public void setSzy_desc(String szy_desc) {
        this.szy_desc = szy_desc;
    }

    public String getSsy() {
        return ssy;
    }

    public String getSsy_desc() {
        return ssy_desc;
    }

    public String getSzy() {
        return szy;
    }

    public String getSzy_desc() {
        return szy_desc;
    }
}
