/*
 * Public-field record combining a status code, String amounts, plan counters and an int res.
 */
package com.lorlaro.sport.modules.personal.beans;

public class GetJKDBean {
    public int status;//0其他，1代表已领取，2代表未领取，3代表领取不了
    public String min_num;
    public String max_num;

    public String name;
    public int all_plan;
    public int complete_plan;


    public int res;
    public String condition;//条件

    public String num;//珍珠数

    public GetJKDBean() {
    }

    /**
     * Fills four fields; min_num, max_num and condition stay null.
     */
    public GetJKDBean(int res, String name, String num,int status) {
        this.res = res;
        this.name = name;
        this.num = num;
        this.status = status;
    }
}
