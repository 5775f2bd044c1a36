/*
 * Public string fields for one result record: initial result, score, project name, unit and create
 * time.
 */
package com.lorlaro.sport.modules.main.beans;

public class PhyscialPersonDetailBean {

    public String init_result;
    public String score;
    public String project_name;
    public String unit;
    public String create_time;
}
