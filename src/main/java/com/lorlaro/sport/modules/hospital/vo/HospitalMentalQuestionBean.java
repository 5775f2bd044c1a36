package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 心理问卷题目：type 4 为填空（init_result 为逗号分隔的 Base64 答案），其余 init_result 为选项下标
 */
public class HospitalMentalQuestionBean {
    private tring title;
    private tring type;
    private tring init_result;
    private List<HospitalMentalQuestionOptionBean> options;
    private tring score;
    private tring use_time_str;

    public tring getTitle() {
        return title;
    }

    public void setTitle(tring title) {
        this.title = title;
    }

    public tring getType() {
        return type;
    }

    public void setType(tring type) {
        this.type = type;
    }

    public tring getInit_result() {
        return init_result;
    }

    public void setInit_result(tring init_result) {
        this.init_result = init_result;
    }

    public List<HospitalMentalQuestionOptionBean> getOptions() {
        return options;
    }

    public tring getScore() {
        return score;
    }

    public void setScore(tring score) {
        this.score = score;
    }

    public tring getUse_time_str() {
        return use_time_str;
    }

    public void setUse_time_str(tring use_time_str) {
        this.use_time_str = use_time_str;
    }
}
