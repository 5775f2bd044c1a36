package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A mental-health questionnaire in the lists (title, cover, how many questions and takers).
 * As a list header it carries the recommended ones and the categories.
 */
public class HeartTestBean implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String cate_name;
    private String total_question;
    private String total_student;
    private List<HeartTestBean> topList;
    private List<HHCateListBean> cateBeanList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getTotal_question() {
        return total_question;
    }

    public String getTotal_student() {
        return total_student;
    }

    public List<HeartTestBean> getTopList() {
        return topList;
    }

    public List<HHCateListBean> getCateBeanList() {
        return cateBeanList;
    }
}
