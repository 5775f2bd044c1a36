/*
 * Carries a sub-questionnaire whose fields are read through getters only, except the question
 * list, which also has a setter so callers can replace the questions after the bean is built.
 * Because the class is Serializable, each QuestionsBean in that list must be serializable too.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.modules.main.beans.QuestionsBean;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-questionnaire of an evaluation (mode 2) with its own questions.
 */
public class HHWenjuanBean implements Serializable {
    private String id;
    private String title;
    private String remark;
    /**
     * score_type is a primitive int, so it reads 0 when never set.
     */
    private int score_type;
    private List<QuestionsBean> child_wenjuan;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getScore_type() {
        return score_type;
    }

    public List<QuestionsBean> getChild_wenjuan() {
        return child_wenjuan;
    }

    public void setChild_wenjuan(List<QuestionsBean> child_wenjuan) {
        this.child_wenjuan = child_wenjuan;
    }
}
