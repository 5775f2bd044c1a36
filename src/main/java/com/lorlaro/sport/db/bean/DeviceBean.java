/*
 * Holds one device entry: an int type, name, info text and two int image values, all set by the
 * constructor.
 */
package com.lorlaro.sport.db.bean;

public class DeviceBean {
    public String name;
    public String info;
    public int img;
    public int bg_img;
    public int type;

    public DeviceBean(int type, String name, int img, int bg_img, String info) {
        this.type = type;
        this.name = name;
        this.img = img;
        this.bg_img = bg_img;
        this.info = info;
    }
}
