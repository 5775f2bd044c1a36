/*
 * Holds one scored factor of a mental check: name, float score, level, colour, info text and an
 * integer status. Its abnormal flag is derived from that status.
 */
package com.lorlaro.sport.modules.hospital.vo;

public class HospitalMentalStudentFactorBean {
    /**
     * The colour is kept as a string, and nothing here parses it or checks its format.
     */
    private String factor_color;
    private String factor_info;
    private String factor_level;
    private float factor_score;
    /**
     * Raw status code. isAbnormal treats only the value 2 as abnormal, so any other value,
     * including the default 0, reads as not abnormal.
     */
    private int factor_status;
    private String factor_name;
    public String getFactor_name() {
        return factor_name;
    }

    public void setFactor_name(String factor_name) {
        this.factor_name = factor_name;
    }

    public float getFactor_score() {
        return factor_score;
    }

    public void setFactor_score(float factor_score) {
        this.factor_score = factor_score;
    }

    public String getFactor_level() {
        return factor_level;
    }

    public void setFactor_level(String factor_level) {
        this.factor_level = factor_level;
    }

    public String getFactor_color() {
        return factor_color;
    }

    public void setFactor_color(String factor_color) {
        this.factor_color = factor_color;
    }

    public String getFactor_info() {
        return factor_info;
    }

    public void setFactor_info(String factor_info) {
        this.factor_info = factor_info;
    }

    public int getFactor_status() {
        return factor_status;
    }

    public void setFactor_status(int factor_status) {
        this.factor_status = factor_status;
    }

    public boolean isAbnormal() {
        return factor_status == 2;
    }
}
