package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GrowLabelRequest extends BaseRequest {
    public int student_id;//int 学生id
    public int school_id;//int 学校id
    public int grade;//int 允许年级 位运算 如 传8 选取三年级 如果传0 则取全年级
    public String year;//string 年份 例如 2017-2018 传空则自动获取当前学年信息

    /**
     * There is no no-argument constructor; use the one-argument form when only grade matters.
     */
    public GrowLabelRequest(int student_id, int school_id, int grade, String year) {
        this.student_id = student_id;
        this.school_id = school_id;
        this.grade = grade;
        this.year = year;
    }

    /**
     * Leaves student_id and school_id at 0 and year null.
     */
    public GrowLabelRequest(int grade) {
        this.grade = grade;
    }
}
