package com.lorlaro.sport.modules.health.bean;

import java.util.List;

/**
 * The student whose zone is shown (student_main of a zone page): name, avatar and medal wall.
 */
public class FriendInfoBean {
    private String name;
    private String head_img;
    private List<MedalConfigBean> medal_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public List<MedalConfigBean> getMedal_list() {
        return medal_list;
    }

    public void setMedal_list(List<MedalConfigBean> medal_list) {
        this.medal_list = medal_list;
    }
}
