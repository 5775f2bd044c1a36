package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A relax-music category (healthMentalIndex, favourite categories); f_name is the name of the
 * theme it belongs to, filled in on the client. color: "#RRGGBB" for the card.
 */
public class MusicThemeBean implements Serializable {
    private String id;
    private String name;
    private String img;
    private String color;
    private String songs_num;
    private String f_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSongs_num() {
        return songs_num;
    }

    public void setSongs_num(String songs_num) {
        this.songs_num = songs_num;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }
}
