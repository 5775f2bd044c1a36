package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A theme with its categories. need_show 1 shows the divider under it (set on the client).
 */
public class MusicThemeListBean implements Serializable {
    public int need_show;
    private String name;
    private List<MusicThemeBean> musicBeanList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MusicThemeBean> getMusicBeanList() {
        return musicBeanList;
    }

    public void setMusicBeanList(List<MusicThemeBean> musicBeanList) {
        this.musicBeanList = musicBeanList;
    }
}
