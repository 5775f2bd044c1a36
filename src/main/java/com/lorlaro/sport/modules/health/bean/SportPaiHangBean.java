package com.lorlaro.sport.modules.health.bean;

/**
 * One row of a habit ranking (healthPlanProjectIndex rank_list): num is the day's km for
 * running, the count of days for the other habits.
 */
public class SportPaiHangBean {
    private String name;
    private String head_img;
    private String num;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
