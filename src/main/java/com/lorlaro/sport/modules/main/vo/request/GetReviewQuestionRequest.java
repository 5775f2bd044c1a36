/*
 * Request that selects review questions by grade, semester, stype, unit, question count and
 * paper_range.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetReviewQuestionRequest extends BaseRequest {
    public int grade;
    public int semester;
    public int stype;
    public String unit;
    public int num;//题目数量
    public int paper_range;

    /**
     * Parameters run grade, semester, num, unit, stype, paper_range, not field order; swapping two
     * of the int arguments still compiles, so check positions when calling.
     */
    public GetReviewQuestionRequest(int grade, int semester, int num, String unit, int stype, int paper_range) {
        this.grade = grade;
        this.semester = semester;
        this.num = num;
        this.unit = unit;
        this.stype = stype;
        this.paper_range = paper_range;
    }
}
