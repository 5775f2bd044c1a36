/*
 * Request for an average over grade, semester, stype and paper_range, all ints.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetReviewAvgRequest extends BaseRequest {
    public int grade;
    public int paper_range;
    public int semester;
    public int stype;

    /**
     * Argument order differs from field order: semester and stype come before paper_range, so
     * callers must pass them in this sequence.
     */
    public GetReviewAvgRequest(int grade, int semester,int stype, int paper_range) {
        this.grade = grade;
        this.paper_range = paper_range;
        this.semester = semester;
        this.stype = stype;
    }
}
