/*
 * Read-only holder for one answer option, exposing its type and content through getters.
 */
package com.lorlaro.sport.modules.hospital.vo;

/**
 * 心理问卷选项：type 为 text/pic，content 为文字或图片地址
 */
public class HospitalMentalQuestionOptionBean {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
