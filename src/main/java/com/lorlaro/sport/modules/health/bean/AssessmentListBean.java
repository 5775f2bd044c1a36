/*
 * Summarizes one assessment record.
 */
package com.lorlaro.sport.modules.health.bean;

public class AssessmentListBean {
    public String create_time;
    public String disease_num;
    public String id;
    public String result;
    public String submit_month;
    public String title;


    public String getName(){
        // A missing title falls back to a fixed default label, not an empty string.
        return title==null?"脊柱健康评估":title;
    }

    public String getTime(){
        return create_time==null?"":create_time;
    }
}
