/*
 * Pairs a wid with its list of AnswerBean results; the no-argument constructor leaves result null.
 */
package com.lorlaro.sport.modules.health.bean;

import java.util.List;

public class MultiAnswerBean {
    public int wid;
    public List<AnswerBean> result;

    public MultiAnswerBean(int wid, List<AnswerBean> result) {
        this.wid = wid;
        this.result = result;
    }

    public MultiAnswerBean() {
    }
}
