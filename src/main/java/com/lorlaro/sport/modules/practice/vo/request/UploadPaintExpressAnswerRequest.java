/*
 * Upload request whose paper_id, upload_answer and qid are all strings. The full constructor takes
 * them in declaration order; the empty one leaves all three null.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadPaintExpressAnswerRequest extends BaseRequest {
    public String paper_id;
    public String upload_answer;
    public String qid;

    public UploadPaintExpressAnswerRequest() {
    }

    public UploadPaintExpressAnswerRequest(String paper_id, String upload_answer, String qid) {
        this.paper_id = paper_id;
        this.upload_answer = upload_answer;
        this.qid = qid;
    }

}
