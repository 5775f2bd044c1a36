/*
 * One selectable option with its text; the single-argument constructor leaves isSelect false.
 */
package com.lorlaro.sport.modules.health.bean;

public class AssessmentOptionItemBean {
    public AssessmentOptionItemBean(boolean isSelect, String content) {
        this.isSelect = isSelect;
        this.content = content;
    }

    public AssessmentOptionItemBean(String content) {
        this.content = content;
    }

    public boolean isSelect;
    public String content;
}
