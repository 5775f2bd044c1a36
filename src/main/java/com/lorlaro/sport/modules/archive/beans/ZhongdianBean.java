/*
 * Holds one article in seven string fields with plain getters and setters. Its fields match
 * ArticleLocalBean's apart from cate_id, so the two can be copied into each other field by field,
 * with cate_id left null when copying into ArticleLocalBean.
 */
package com.lorlaro.sport.modules.archive.beans;

/**
 * 重点资讯 (information article).
 */
public class ZhongdianBean {
    private String id;
    private String title;
    private String sub_title;
    private String cate_name;
    private String main_picture_url;
    private String redirect_url;
    /**
     * visited_num is text, so showing or comparing it as a number needs a parse with a null guard.
     */
    private String visited_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getMain_picture_url() {
        return main_picture_url;
    }

    public void setMain_picture_url(String main_picture_url) {
        this.main_picture_url = main_picture_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getVisited_num() {
        return visited_num;
    }

    public void setVisited_num(String visited_num) {
        this.visited_num = visited_num;
    }
}
