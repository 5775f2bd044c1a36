/*
 * Holds one answered question for the mental report: the question text, the answer, the chosen
 * option's type, its score and the time taken, all as strings. isPicType is the only logic and
 * tells the report whether answer should be shown as an image.
 */
package com.lorlaro.sport.modules.hospital.vo;

/**
 * 心理问卷作答（报告展示用）；item_type 为所选选项的类型，pic 时 answer 为图片地址
 */
public class HospitalMentalAnswerBean {
    private String question;
    private String answer;
    private String item_type;
    private String score;
    private String duration;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Compares from the literal, so a null item_type returns false instead of throwing, and only
     * the exact lowercase value matches.
     */
    public boolean isPicType() {
        return "pic".equals(item_type);
    }
}
