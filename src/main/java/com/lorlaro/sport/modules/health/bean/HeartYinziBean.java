/*
 * Name, value and color for one factor. The name getter turns null into "", and the color getter
 * falls back to the same default color that HealthYinziBean uses.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.utils.StringUtils;

public class HeartYinziBean {
    /**
     * yinzi_name : 心理压力
     * yinzi_value : 0
     */

    private String yinzi_name;
    private String yinzi_value;
    private String yinzi_color;

    public HeartYinziBean() {
    }

    public HeartYinziBean(String yinzi_name, String yinzi_value, String yinzi_color) {
        this.yinzi_name = yinzi_name;
        this.yinzi_value = yinzi_value;
        this.yinzi_color = yinzi_color;
    }

    public String getYinzi_name() {
        return yinzi_name == null ? "" : yinzi_name;
    }

    public void setYinzi_name(String yinzi_name) {
        this.yinzi_name = yinzi_name;
    }

    public String getYinzi_value() {
        // Returns the raw field, so it may be null, unlike the name getter.
        return yinzi_value;
    }

    public void setYinzi_value(String yinzi_value) {
        this.yinzi_value = yinzi_value;
    }

    //#FF38DC9B  67C23A
    public String getYinzi_color() {
        // Falls back to the default when StringUtils.isEmpty reports the stored color as empty.
        return StringUtils.isEmpty(yinzi_color) ? "#FF38DC9B" : yinzi_color;
    }

    public void setYinzi_color(String yinzi_color) {
        this.yinzi_color = yinzi_color;
    }
}
