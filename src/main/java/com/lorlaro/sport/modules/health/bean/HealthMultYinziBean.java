/*
 * Serializable screening factor with a name, score, level, display color and a therapy flag. Two
 * pairs of fields overlap: getFactor_score falls back to score and getFactor_level falls back to
 * level when the factor_ field is null. As a result, data arriving under either name reads the
 * same. Every other string getter except getFactor_color either returns the raw field or turns
 * null into an empty string.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.utils.StringUtils;

import java.io.Serializable;

public class HealthMultYinziBean implements Serializable {

    private String factor_name;           //该筛查项名称
    private String factor_score;          //评分（筛查分数）
    private String factor_level;          //评估级别（筛查结果）
    private String factor_color;          //对应颜色
    private String wsf_id;   //sf_id

    private String level;
    private String score;

    //颈型，评级： 异常，风险，不良，正常 (理疗)
    public String factor_info;       //检测是否需要理疗 -- 1是0否

    public String getFactor_info() {
        return factor_info;
    }

    public void setFactor_info(String factor_info) {
        this.factor_info = factor_info;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWsf_id(String wsf_id) {
        this.wsf_id = wsf_id;
    }

    public String getFactor_color() {
        // When StringUtils.isEmpty reports the color empty, a fixed default color string is
        // returned instead.
        if (StringUtils.isEmpty(factor_color)) {
            return "#FF38DC9B";
        }
        return factor_color;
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
        // Only null triggers the fallback, so an empty factor_score is returned as is and hides
        // score. Example: factor_score null and score "80" gives "80"; both null gives "".
        return factor_score == null ? (score == null ? "" : score) : factor_score;
    }

    public void setFactor_score(String factor_score) {
        this.factor_score = factor_score;
    }

    public String getFactor_level() {
        return factor_level == null ? (level == null ? "" : level) : factor_level;
    }

    public void setFactor_level(String factor_level) {
        this.factor_level = factor_level;
    }
}
