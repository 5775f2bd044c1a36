/*
 * Public-field info record in which every value, ids and counts included, is a String.
 */
package com.lorlaro.sport.modules.personal.beans;

public class QaInfoBean {

    public String cat_id;
    public String content;
    public String create_time;
    public String id;
    public String state;
    public String title;
    public String update_time;
    public String url;
    public String visited_num;
}
