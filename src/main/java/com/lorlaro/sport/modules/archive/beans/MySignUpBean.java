/*
 * Holds one sign-up entry in twelve string fields: the shop id, the sign-up's type, state, date
 * and type name, and the name, open_time, addr, mobile, door_img and coordinates. All fields are
 * null until set, and the getters return them unchanged.
 */
package com.lorlaro.sport.modules.archive.beans;

/**
 * 我的报名.
 */
public class MySignUpBean {
    private String shop_id;
    private String sign_type;
    /**
     * state and sign_type are Strings, so compare them with equals rather than ==, and check for
     * null first.
     */
    private String state;
    private String sign_date;
    private String type_name;
    private String name;
    private String open_time;
    private String addr;
    private String mobile;
    private String door_img;
    /**
     * latitude and longitude are held as text, so any map or distance use must parse them. For
     * example, Double.parseDouble("30.5") gives 30.5, but a null or empty value throws at that
     * call, so check before parsing.
     */
    private String latitude;
    private String longitude;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDoor_img() {
        return door_img;
    }

    public void setDoor_img(String door_img) {
        this.door_img = door_img;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
