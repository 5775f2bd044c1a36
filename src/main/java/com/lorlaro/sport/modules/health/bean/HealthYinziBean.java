/*
 * Serializable holder for one health factor's id, name, score, level and display color. The
 * getters never return null. The score and level getters fall back to a second, alternately named
 * field and then to an empty string. The color getter falls back to a fixed default color.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.utils.StringUtils;

import java.io.Serializable;

public class HealthYinziBean implements Serializable {

    /**
     * wsf_id : 3
     * factor_name : 心理压力
     * factor_score : 0
     * factor_level : 无
     */

    private String wsf_id;
    private String factor_name;
    private String factor_score;
    private String factor_level;
    /**
     * level and score have no setters; they are read only as fallbacks by getFactor_level and
     * getFactor_score.
     */
    private String level;//{"wsf_id":"100","factor_name":"整体状态","score":"44","level":"亚健康"}
    private String score;
    private String factor_color;//#FF38DC9B

    public String getFactor_color() {
        // Returns the default color whenever StringUtils.isEmpty reports the stored color as
        // empty.
        return StringUtils.isEmpty(factor_color) ? "#FF38DC9B" : factor_color;
    }

    public void setFactor_color(String factor_color) {
        this.factor_color = factor_color;
    }

    public String getWsf_id() {
        return wsf_id == null ? "" : wsf_id;
    }

    public String getFactor_name() {
        return factor_name == null ? "" : factor_name;
    }

    public void setFactor_name(String factor_name) {
        this.factor_name = factor_name;
    }

    public String getFactor_score() {
        // Prefers factor_score, then score, then "". For example, with factor_score null and score
        // "44" it returns "44".
        return factor_score == null ? score == null ? "" : score : factor_score;
    }

    public void setFactor_score(String factor_score) {
        this.factor_score = factor_score;
    }

    public String getFactor_level() {
        // Same chain as the score getter: factor_level first, then level, then "".
        return factor_level == null ? level == null ? "" : level : factor_level;
    }

    public void setFactor_level(String factor_level) {
        this.factor_level = factor_level;
    }
}
