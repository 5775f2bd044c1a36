package com.lorlaro.sport.modules.personal.beans;

import java.io.Serializable;

/**
 * One day of the 30-day step summary: the day with the most or the fewest steps.
 */
public class MoreStep implements Serializable {

    private String upload_time;
    private int steps;

    public String getUpload_time() {
        return upload_time;
    }

    public int getSteps() {
        return steps;
    }
}
