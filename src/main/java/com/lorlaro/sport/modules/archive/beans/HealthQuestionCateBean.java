/*
 * Category record of public string fields plus a boolean is_selected that starts false; is_top and
 * is_del stay strings.
 */
package com.lorlaro.sport.modules.archive.beans;

public class HealthQuestionCateBean {
    public String id;
    public boolean is_selected;
    public String fid;
    public String name;
    public String img;
    public String state;
    public String is_top;
    public String is_del;
    public String create_time;
}
