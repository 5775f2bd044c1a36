/*
 * Carries one answer: question id, answer value, an optional wid and the time used.
 */
package com.lorlaro.sport.modules.health.bean;

public class AnswerBean {

    /**
     * Starts at 1 rather than 0 when never set.
     */
    public long use_time = 1;

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public String wid;
    public String qid;
    public String val;

    public AnswerBean() {

    }

    public AnswerBean(String qid, String val) {
        this.qid = qid;
        this.val = val;
    }
}
