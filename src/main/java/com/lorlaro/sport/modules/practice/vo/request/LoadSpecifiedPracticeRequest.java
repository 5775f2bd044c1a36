/*
 * Request for a specific practice set. The only constructor copies its arguments and then works
 * out num from type and stype.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class LoadSpecifiedPracticeRequest extends BaseRequest {

    public String student_id;
    public int grade;
    public int semester;
    public String type;
    public int stype ;
    /**
     * Starts at 0, but the constructor always overwrites it with 20 or 5.
     */
    public int num = 0;

    public LoadSpecifiedPracticeRequest(String student_id, int grade, int semester, String type,int stype) {
        this.student_id = student_id;
        this.grade = grade;
        this.semester = semester;
        this.type = type;

        this.stype = stype;

        // 题目数量：类型 1、2、10 及类型 3 且 stype 为 2 时取 20，其余取 5
        if (type.equals("1") || type.equals("2")
                || type.equals("10")) {
            // Because equals is called on type, a null type throws NullPointerException. For
            // example, type "3" with stype 1 falls through to the else branch and gets 5.
            num = 20;
        } else if (type.equals("3") && stype == 2) {
            num = 20;
        } else {
            num = 5;
        }
    }
}
