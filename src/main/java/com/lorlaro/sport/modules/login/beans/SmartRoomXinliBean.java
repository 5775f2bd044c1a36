/*
 * Serializable bean holding two ids, a title and a subtitle, and an integer state. The title and
 * subtitle getters turn a missing value into an empty string, so callers can use them without null
 * checks. The id getters return whatever was set, including null.
 */
package com.lorlaro.sport.modules.login.beans;

import java.io.Serializable;

public class SmartRoomXinliBean implements Serializable {
    private String smart_id;

    private String quest_id;
    private String wenjuan_subtitle;
    private String wenjuan_title;

    /**
     * A primitive int, so it reads 0 until setState is called.
     */
    private int state;

    public String getSmart_id() {
        return smart_id;
    }

    public void setSmart_id(String smart_id) {
        this.smart_id = smart_id;
    }

    public String getQuest_id() {
        return quest_id;
    }

    public void setQuest_id(String quest_id) {
        this.quest_id = quest_id;
    }

    public String getWenjuan_subtitle() {
        return wenjuan_subtitle==null?"":wenjuan_subtitle;
    }

    public void setWenjuan_subtitle(String wenjuan_subtitle) {
        this.wenjuan_subtitle = wenjuan_subtitle;
    }

    public String getWenjuan_title() {
        return wenjuan_title==null?"":wenjuan_title;
    }

    public void setWenjuan_title(String wenjuan_title) {
        this.wenjuan_title = wenjuan_title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
