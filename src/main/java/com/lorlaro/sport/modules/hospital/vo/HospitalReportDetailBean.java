/*
 * Read-only holder for a checkup report that combines the student's basic details with the list of
 * examined projects; getSexAgeText builds its one derived display string.
 */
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

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getBirth() {
        return birth;
    }

    public String getCheck_time() {
        return check_time;
    }

    public List<HospitalReportProjectBean> getExam_project_list() {
        return exam_project_list;
    }

    /**
     * 如 "男 12岁"；性别、年龄都没有时为空串
     */
    public String getSexAgeText() {
        // Each part is added only when it is non-null and non-empty, and the space only when both
        // exist, so gender alone gives "男" and age "12" alone gives "12岁".
        StringBuilder sb = new StringBuilder();
        if (gender != null && gender.length() > 0) {
            sb.append(gender);
        }
        if (age != null && age.length() > 0) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(age).append("岁");
        }
        return sb.toString();
    }
}
