/*
 * Same shape as MultiAnswerBean, but it holds AnswerSchoolBean results; result is null after the
 * no-argument constructor runs.
 */
package com.lorlaro.sport.modules.health.bean;

import java.util.List;

public class MultiAnswerSchoolBean {
    public int wid;
    public List<AnswerSchoolBean> result;

    public MultiAnswerSchoolBean(int wid, List<AnswerSchoolBean> result) {
        this.wid = wid;
        this.result = result;
    }

    public MultiAnswerSchoolBean() {
    }
}
