/*
 * Configuration for one medal: name, image, status, level, do_type, source and a list of level
 * entries. Only getMedal_name converts null to "". The other object getters return their raw
 * fields.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.modules.personal.beans.OrderCentreBean;
import java.util.List;

public class MedalConfigBean {

    /**
     * medal_name : 坚持勋章
     * medal_status : 0
     */
    private String medal_name;
    private String medal_img;
    /**
     * An int, so it reads 0 when the source omits it, matching the sample value in the class
     * comment.
     */
    private int medal_status;

    private int medal_level;
    private String do_type;
    private String source;
    /**
     * Holds OrderCentreBean entries from the personal module. It stays null until set, so check it
     * before iterating.
     */
    private List<OrderCentreBean> level_list;

    public List<OrderCentreBean> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<OrderCentreBean> level_list) {
        this.level_list = level_list;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDo_type() {
        return do_type;
    }

    public void setDo_type(String do_type) {
        this.do_type = do_type;
    }

    /**
     * The only null-guarded getter in this class.
     */
    public String getMedal_name() {
        return medal_name == null ? "" : medal_name;
    }

    public void setMedal_name(String medal_name) {
        this.medal_name = medal_name;
    }

    public String getMedal_img() {
        return medal_img;
    }

    public void setMedal_img(String medal_img) {
        this.medal_img = medal_img;
    }

    public int getMedal_status() {
        return medal_status;
    }

    public void setMedal_status(int medal_status) {
        this.medal_status = medal_status;
    }

    public int getMedal_level() {
        return medal_level;
    }

    public void setMedal_level(int medal_level) {
        this.medal_level = medal_level;
    }
}
