/*
 * Wraps one image string; the no-argument constructor leaves it null.
 */
package com.lorlaro.sport.modules.archive.beans;

public class GrawUpImageBean {
    public GrawUpImageBean(String image) {
        this.image = image;
    }

    public GrawUpImageBean(){};

    public String image;

}
