package com.lorlaro.sport.modules.personal.beans;

/**
 * One level of a medal: its title and picture.
 */
public class OrderCentreBean {

    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
