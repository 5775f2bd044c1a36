package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 体检报告：学生信息 + 检查项目
 */
public class HospitalReportDetailBean {
    private String name;
    private String gender;
    private String age;
    private String birth;
    private String check_time;
    private List<HospitalReportProjectBean> exam_project_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public List<HospitalReportProjectBean> getExam_project_list() {
        return exam_project_list;
    }

    public void setExam_project_list(List<HospitalReportProjectBean> exam_project_list) {
        this.exam_project_list = exam_project_list;
    }
}
