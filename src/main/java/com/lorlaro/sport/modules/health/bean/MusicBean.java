/*
 * Carries one audio or media item between server data, list screens and xUtils database storage,
 * with the string id as the table key. Plain public fields hold the values and getters and setters
 * mirror them, so callers can use either route. Several getters adjust missing data for display.
 * The category and name getters return an empty string for null. The count getters replace an
 * empty count with "0" and write it back into the field. The class is Serializable, so an instance
 * can be passed whole.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.utils.StringUtils;
import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class MusicBean implements Serializable {

    /**
     * Table key for xUtils; it is a String and is kept apart from the integer music_id, so setting
     * one never changes the other.
     */
    @Id
    public String id;
    public int music_id;
    public String music_theme;
    public String music_name;
    public String music_url;
    public String music_time;
    public String music_image;
    public int music_status;
    public String color;
    public String cate_name;
    public String fcate_name;
    public String cs_id;
    public int is_collect;
    public String wsfs_state;
    public String wsfs_id;
    public String wsfs_day;
    public String wsfs_update_time;
    public String play_num;//播放次数
    public String collect_num;
    public String img;
    public String name;
    public String time;
    public String reply_num;
    public String url;
    public String c2_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMusic_id() {
        return music_id;
    }

    /**
     * Writes music_id, not the table key id, despite the parameter name.
     */
    public void setMusic_id(int id) {
        this.music_id = id;
    }

    public String getMusic_theme() {
        return music_theme;
    }

    public void setMusic_theme(String music_theme) {
        this.music_theme = music_theme;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public String getMusic_time() {
        return music_time;
    }

    public void setMusic_time(String music_time) {
        this.music_time = music_time;
    }

    public String getMusic_image() {
        return music_image;
    }

    public void setMusic_image(String music_image) {
        this.music_image = music_image;
    }

    public int getMusic_status() {
        return music_status;
    }

    public void setMusic_status(int music_status) {
        this.music_status = music_status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns "" rather than null so callers can concatenate or compare the value without a null
     * check; the stored field itself stays null.
     */
    public String getCate_name() {
        if (cate_name == null) {
            return "";
        }
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getFcate_name() {
        if (fcate_name == null) {
            return "";
        }
        return fcate_name;
    }

    public void setFcate_name(String fcate_name) {
        this.fcate_name = fcate_name;
    }

    public String getCs_id() {
        return cs_id;
    }

    public void setCs_id(String cs_id) {
        this.cs_id = cs_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getWsfs_state() {
        return wsfs_state;
    }

    public void setWsfs_state(String wsfs_state) {
        this.wsfs_state = wsfs_state;
    }

    public String getWsfs_id() {
        return wsfs_id;
    }

    public void setWsfs_id(String wsfs_id) {
        this.wsfs_id = wsfs_id;
    }

    public String getWsfs_day() {
        return wsfs_day;
    }

    public void setWsfs_day(String wsfs_day) {
        this.wsfs_day = wsfs_day;
    }

    public String getWsfs_update_time() {
        return wsfs_update_time;
    }

    public void setWsfs_update_time(String wsfs_update_time) {
        this.wsfs_update_time = wsfs_update_time;
    }

    /**
     * Unlike the name getters, this one changes state: when StringUtils.isEmpty reports the count
     * empty, it stores "0" in play_num, so a later direct read of the field also sees "0".
     */
    public String getPlay_num() {
        if (StringUtils.isEmpty(play_num)){
            play_num = "0";
        }
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    /**
     * Same write-back rule as getPlay_num: an empty collect_num becomes "0" in the field as well
     * as in the result.
     */
    public String getCollect_num() {

        if (StringUtils.isEmpty(collect_num)) {
            collect_num = "0";
        }

        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    /**
     * Leaves every field at its Java default (null or 0) for callers that fill values afterwards
     * through the fields or setters.
     */
    public MusicBean() {
    }

    /**
     * Builds a minimal item from a display name and a numeric value, stored in music_name and
     * music_id; all other fields stay null or 0.
     */
    public MusicBean(String name, int value) {
        this.music_name = name;
        this.music_id = value;
    }

    /**
     * Returns "" for a null name, but unlike the count getters it does not store that value back
     * into the field.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * An empty reply_num is replaced by "0" and written back, matching the other count getters.
     */
    public String getReply_num() {
        if (StringUtils.isEmpty(reply_num)) {
            reply_num = "0";
        }
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getC2_name() {
        return c2_name;
    }

    public void setC2_name(String c2_name) {
        this.c2_name = c2_name;
    }
}
