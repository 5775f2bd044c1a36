package com.lorlaro.sport.modules.health.bean;

import java.util.List;

/**
 * The JSON held in a spine question's options field: the option texts and the correct index.
 */
public class AssessmentItemOptionBean {
    private List<String> options;
    private String correct;

    public List<String> getOptions() {
        return options;
    }

    public String getCorrect() {
        return correct;
    }
}
