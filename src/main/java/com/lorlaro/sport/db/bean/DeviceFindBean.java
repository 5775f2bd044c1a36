package com.lorlaro.sport.db.bean;

public class DeviceFindBean {
    public String name;
    public String mac;

    /**
     * Pairs a name with a mac string. Neither value is checked for null or format.
     */
    public DeviceFindBean(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }
}
