/*
 * Holds one list entry as string fields, counts included, plus an int is_collection that reads 0
 * when unset; only title, subtitle and img have getters.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class BaikeListBean implements Serializable {

    public String id;
    public String title;
    public String subtitle;
    public String img;
    public String detail_url;
    public String cate_name;
    public String first_cate_name;
    public String auther_name;
    public String view_num;
    public String collection_num;
    public int is_collection;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }
}
