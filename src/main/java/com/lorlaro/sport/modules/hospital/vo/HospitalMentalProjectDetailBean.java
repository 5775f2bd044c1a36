/*
 * Read-only holder for one mental test's detail: header fields, the overall score and level, the
 * time used, a text summary, and two lists of factor results and questions. It has getters only,
 * so nothing in this class writes the fields.
 */
package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 心理测量项目详情；state 2 为异常
 */
public class HospitalMentalProjectDetailBean {
    private String name;
    private String title;
    private String time;
    private String create_time;
    private String project_img;
    private int state;
    private String score;
    private String level;
    /**
     * An int, unlike most of the other values here, which are strings.
     */
    private int use_time;
    private String info;
    private List<HospitalMentalStudentFactorBean> student_factor;
    private List<HospitalMentalQuestionBean> question_list;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getProject_img() {
        return project_img;
    }

    public int getState() {
        return state;
    }

    public String getScore() {
        return score;
    }

    public String getLevel() {
        return level;
    }

    public int getUse_time() {
        return use_time;
    }

    public String getInfo() {
        return info;
    }

    public List<HospitalMentalStudentFactorBean> getStudent_factor() {
        return student_factor;
    }

    public List<HospitalMentalQuestionBean> getQuestion_list() {
        return question_list;
    }

    /**
     * Only state 2 counts as abnormal; any other value returns false, including the int default 0
     * when the field is never set.
     */
    public boolean isAbnormal() {
        return state == 2;
    }
}
