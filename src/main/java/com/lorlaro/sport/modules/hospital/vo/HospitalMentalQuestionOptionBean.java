package com.lorlaro.sport.modules.hospital.vo;

/**
 * 心理问卷选项：type 为 text/pic，content 为文字或图片地址
 */
public class HospitalMentalQuestionOptionBean {
    private tring type;
    private tring content;

    public tring getType() {
        return type;
    }

    public void setType(tring type) {
        this.type = type;
    }

    public tring getContent() {
        return content;
    }

    public void setContent(tring content) {
        this.content = content;
    }
}
