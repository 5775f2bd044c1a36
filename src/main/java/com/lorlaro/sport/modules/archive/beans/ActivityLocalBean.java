/*
 * Plain holder for one activity record, with a getter and setter for each of its seven fields and
 * no other logic, so any store or screen that uses it reads and writes the fields only through
 * these accessors.
 */
package com.lorlaro.sport.modules.archive.beans;

/**
 * 探索页进行中活动缓存 (news_db, xUtils DbUtils).
 */
public class ActivityLocalBean {
    /**
     * id is a String, so comparisons on it are textual, not numeric.
     */
    private String id;
    private String title;
    private String content;
    private String img_url;
    /**
     * stime and etime are kept as strings, just as they are set; nothing here parses or orders
     * them.
     */
    private String stime;
    private String etime;
    /**
     * hot_num is a primitive int, so a value never set reads as 0, not null.
     */
    private int hot_num;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public int getHot_num() {
        return hot_num;
    }

    public void setHot_num(int hot_num) {
        this.hot_num = hot_num;
    }
}
