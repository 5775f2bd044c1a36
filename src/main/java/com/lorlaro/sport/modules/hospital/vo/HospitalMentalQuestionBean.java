/*
 * Read-only holder for one questionnaire question: its title, type, raw init_result, option list,
 * score and time string. init_result is returned as stored, so splitting and decoding it is left
 * to the caller.
 */
package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 心理问卷题目：type 4 为填空（init_result 为逗号分隔的 Base64 答案），其余 init_result 为选项下标
 */
public class HospitalMentalQuestionBean {
    private String title;
    private String type;
    private String init_result;
    private List<HospitalMentalQuestionOptionBean> options;
    private String score;
    private String use_time_str;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getInit_result() {
        return init_result;
    }

    public List<HospitalMentalQuestionOptionBean> getOptions() {
        return options;
    }

    public String getScore() {
        return score;
    }

    public String getUse_time_str() {
        return use_time_str;
    }
}
