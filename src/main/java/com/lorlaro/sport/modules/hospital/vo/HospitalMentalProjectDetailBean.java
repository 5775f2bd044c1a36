package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 心理测量项目详情；state 2 为异常
 */
public class HospitalMentalProjectDetailBean {
    private tring name;
    private tring title;
    private tring time;
    private tring create_time;
    private tring project_img;
    private int state;
    private tring score;
    private tring level;
    private int use_time;
    private tring info;
    private List<HospitalMentalStudentFactorBean> student_factor;
    private List<HospitalMentalQuestionBean> question_list;

    public tring getName() {
        return name;
    }

    public void setName(tring name) {
        this.name = name;
    }

    public tring getTitle() {
        return title;
    }

    public void setTitle(tring title) {
        this.title = title;
    }

    public tring getTime() {
        return time;
    }

    public void setTime(tring time) {
        this.time = time;
    }

    public tring getCreate_time() {
        return create_time;
    }

    public void setCreate_time(tring create_time) {
        this.create_time = create_time;
    }

    public tring getProject_img() {
        return project_img;
    }

    public void setProject_img(tring project_img) {
        this.project_img = project_img;
    }

    public int getState() {
        return state;
    }

    public tring getScore() {
        return score;
    }

    public void setScore(tring score) {
        this.score = score;
    }

    public tring getLevel() {
        return level;
    }

    public void setLevel(tring level) {
        this.level = level;
    }

    public int getUse_time() {
        return use_time;
    }

    public tring getInfo() {
        return info;
    }

    public void setInfo(tring info) {
        this.info = info;
    }

    public List<HospitalMentalStudentFactorBean> getStudent_factor() {
        return student_factor;
    }

    public List<HospitalMentalQuestionBean> getQuestion_list() {
        return question_list;
    }

    public boolean isAbnormal() {
        return state == 2;
    }
}
