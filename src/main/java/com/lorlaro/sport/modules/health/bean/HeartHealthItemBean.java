/*
 * Serializable option item for a heart health question. It holds content (text, image, audio,
 * video), the limit type and value, the fill type and the item type, plus per-item UI state: check
 * background, play and download progress, music status and position. Most fields are public and
 * also have getters and setters. The no-argument constructor leaves the strings null and the
 * numbers 0.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

public class HeartHealthItemBean implements Serializable {
    /**
     * Whether the checked background is drawn; the two-argument constructor sets it along with the
     * text.
     */
    public boolean showCheckBg;
    public String text;
    public String image;
    public String audio;
    public String video;
    /**
     * Private, unlike most fields, so it can be reached only through its getter and setter.
     */
    private String limittype;//限制类型，1：答案，10：测量指标
    private String limitval;//答案id/测量指标
    public String fill_type;//0需研习员填写 1本人填写
    /**
     * Its codes start at 0, per the comment. They are not the HeartHealthItemType constants, which
     * start at 1.
     */
    public int item_type;//选项类型（0：文字，1：图片
    /**
     * The playback, download and music state ints all start at 0 and change only through their
     * setters or by direct assignment.
     */
    public int play_progress;//播放进度
    public int download_progress;//下载进度
    public int music_status;//音乐状态
    public int position;

    public boolean isShowCheckBg() {
        return showCheckBg;
    }

    public void setShowCheckBg(boolean showCheckBg) {
        this.showCheckBg = showCheckBg;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns the raw field, so this can be null, unlike getLimitval.
     */
    public String getLimittype() {
        return limittype;
    }

    public void setLimittype(String limittype) {
        this.limittype = limittype;
    }

    public String getLimitval() {
        // Converts null to "", so callers can compare the result without a null check.
        return limitval == null ? "" : limitval;
    }

    public void setLimitval(String limitval) {
        this.limitval = limitval;
    }

    public String getFill_type() {
        return fill_type;
    }

    public void setFill_type(String fill_type) {
        this.fill_type = fill_type;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getPlay_progress() {
        return play_progress;
    }

    public void setPlay_progress(int play_progress) {
        this.play_progress = play_progress;
    }

    public int getDownload_progress() {
        return download_progress;
    }

    public void setDownload_progress(int download_progress) {
        this.download_progress = download_progress;
    }

    public int getMusic_status() {
        return music_status;
    }

    public void setMusic_status(int music_status) {
        this.music_status = music_status;
    }

    /**
     * Leaves every field at its default: null strings, false and 0.
     */
    public HeartHealthItemBean() {
    }

    /**
     * Sets only the check background flag and the text; all other fields keep their defaults.
     */
    public HeartHealthItemBean(boolean showCheckBg, String text) {
        this.showCheckBg = showCheckBg;
        this.text = text;
    }
}
