/*
 * Serializable option of a daily quiz question. It holds the option text and optional image, video
 * or audio, plus UI state: playback progress and which of the right, wrong or checked backgrounds
 * to show.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

public class DayAskItemBean implements Serializable {

    public String text;
    public String image;
    public String video;
    public String audio;

    public int progress ;//音频播放进度
    public boolean showRightBg; //显示正确对号bg
    public boolean showWrongBg; //显示错误错误bg
    public boolean showCheckBg; //选择

    public DayAskItemBean() {

    }

    public  DayAskItemBean(boolean showRightBg, boolean showWrongBg, boolean showCheckBg,String text) {

        this.showRightBg = showRightBg;
        this.showWrongBg = showWrongBg;
        this.showCheckBg = showCheckBg;
        this.text = text;
    }
}
