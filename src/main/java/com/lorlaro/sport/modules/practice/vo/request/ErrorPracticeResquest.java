/*
 * Holds three int fields, type, record_id and qid, which the full constructor fills in that order.
 * The empty constructor leaves all three at 0.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class ErrorPracticeResquest extends BaseRequest {

    public int type;
    public int record_id;
    public int qid;

    public ErrorPracticeResquest() {
    }

    public ErrorPracticeResquest(int type, int record_id, int qid) {
        this.type = type;
        this.record_id = record_id;
        this.qid = qid;
    }
}
