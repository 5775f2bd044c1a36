/*
 * Request to delete an error question; qid is a string. The constructor takes student_id before
 * qid, and the empty form leaves defaults.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class DelErrorQuestionRequest extends BaseRequest {
    public String qid;
    public int student_id;

    public DelErrorQuestionRequest() {
    }

    public DelErrorQuestionRequest(int student_id, String qid) {
        this.student_id = student_id;
        this.qid = qid;
    }
}
