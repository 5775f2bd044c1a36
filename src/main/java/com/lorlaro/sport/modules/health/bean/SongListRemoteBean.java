/*
 * Only four fields can change after the object is built: status, is_collect, wsfs_state and
 * reply_num, through their setters. Every other field has a getter alone, so it keeps whatever
 * value the object was filled with. The class is Serializable, so a whole track can be put into an
 * Intent or Bundle.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A relax-music track as the server lists it (song lists, random music, a plan's day list).
 * wsfs_* describe the track's place in an assessment music plan (day, plan item id, done state).
 */
public class SongListRemoteBean implements Serializable {
    /**
     * Counts and ids such as id, play_num, collect_num, cs_id and reply_num are Strings, so a
     * caller must parse them before doing arithmetic.
     */
    private String id;
    private String name;
    private String img;
    private String url;
    private String time;
    /**
     * This int reads 0 until it is set, the same as is_collect below.
     */
    private int status;
    private String play_num;
    private String color;
    private String cate_name;
    private String fcate_name;
    private String cs_id;
    private String collect_num;
    private int is_collect;
    /**
     * The wsfs_* fields are all text, wsfs_day included, so ordering tracks by day means parsing
     * it, not comparing the strings.
     */
    private String wsfs_day;
    private String wsfs_id;
    private String wsfs_state;
    private String wsfs_update_time;
    private String reply_num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The setter only changes this object; nothing here writes the new value back to the server.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getPlay_num() {
        return play_num;
    }

    public String getColor() {
        return color;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getFcate_name() {
        return fcate_name;
    }

    public String getCs_id() {
        return cs_id;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getWsfs_day() {
        return wsfs_day;
    }

    public String getWsfs_id() {
        return wsfs_id;
    }

    public String getWsfs_state() {
        return wsfs_state;
    }

    /**
     * Changes only the local copy of the plan item's state, the same as the other three setters.
     */
    public void setWsfs_state(String wsfs_state) {
        this.wsfs_state = wsfs_state;
    }

    public String getWsfs_update_time() {
        return wsfs_update_time;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
