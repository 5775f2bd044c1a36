/*
 * Serializable list item whose name and int res are set by the constructor; id, need_show and img
 * start as null or false.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class HomeBaikeBean implements Serializable{
    public String name;
    public String id;
    public boolean need_show;
    public int res;
    public String img;


    public HomeBaikeBean(String name, int res) {
        this.name = name;
        this.res = res;
    }
}
