/*
 * Holds nine public fields, eight strings and an int state that defaults to 0, the same fields as
 * HealthInformationBean.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class HealthCourseBean implements Serializable {

    public String course_id;
    public String task_id;
    public String record_id;
    public String course_name;
    public String course_grade;
    public String course_semester;
    public String read_time;
    public String deadline;
    public int state;
}
