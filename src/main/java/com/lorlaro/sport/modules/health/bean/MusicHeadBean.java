/*
 * Header data with a play count and a list of MusicHeadViewBean entries. getView_data returns null
 * when the list is unset, so check before iterating.
 */
package com.lorlaro.sport.modules.health.bean;

import java.util.List;

public class MusicHeadBean {
    /**
     * play_num : 0
     */
    private int play_num;
    private List<MusicHeadViewBean> view_data;

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public List<MusicHeadViewBean> getView_data() {
        return view_data;
    }

    public void setView_data(List<MusicHeadViewBean> view_data) {
        this.view_data = view_data;
    }
}
