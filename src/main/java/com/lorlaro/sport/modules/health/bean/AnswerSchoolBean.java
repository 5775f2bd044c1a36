/*
 * Holds one answered question with its value, display fields and time used; use_time defaults to
 * 0.
 */
package com.lorlaro.sport.modules.health.bean;

public class AnswerSchoolBean {

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public long use_time;

    public String qid;
    public String val;
    public String name;
    public String show_index;
    public String parent;
    public String desc;

}
