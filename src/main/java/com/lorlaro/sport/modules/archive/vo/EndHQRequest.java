/*
 * Request naming a question by qa_id and an answer by qa_a_id, both strings; the no-arg form
 * leaves them null.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class EndHQRequest extends BaseRequest {
    public String qa_id;
    public String qa_a_id;

    public EndHQRequest() {
    }

    public EndHQRequest(String qa_id, String qa_a_id) {
        this.qa_id = qa_id;
        this.qa_a_id = qa_a_id;
    }
}
