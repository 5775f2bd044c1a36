/*
 * Plan status record with notice, done-today, medal and article fields behind getters and setters;
 * several getters replace missing values with display defaults.
 */
package com.lorlaro.sport.modules.archive.beans;

import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.utils.StringUtils;

public class HealthPlanBean {

    /**
     * set_notice and today_done are ints, so a value never set reads as 0.
     */
    private int set_notice;// 是否设置推送 1是
    private String do_type;//当前执行的计划
    private int today_done;//今天是否打卡 0否 1是
    private String last_done;//上一次打卡时间

    private String distance;//line_type=4 才有的返回
    private String medal_name;//line_type=1 'BMI里程碑',2 '肺活里程碑',3 '50米里程碑',4 '骑乘里程碑'
    private int medal_status;//"状态 无标记,1银色进度,2铜,3银,4金", line_type=1,2,3 才有
    private String medal_img;//奖章场景图
    private String notice_time;//提醒时间
    /**
     * Nested BaikeListBean from the main module, returned as stored and possibly null.
     */
    private BaikeListBean baike_article;//百科文章

    /**
     * Falls back to "06:00" when StringUtils.isEmpty reports the stored time empty, so an unset
     * reminder still shows a time.
     */
    public String getNotice_time() {
        return StringUtils.isEmpty(notice_time) ? "06:00" : notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public BaikeListBean getBaike_article() {
        return baike_article;
    }

    public void setBaike_article(BaikeListBean baike_article) {
        this.baike_article = baike_article;
    }

    public int getSet_notice() {
        return set_notice;
    }

    public void setSet_notice(int set_notice) {
        this.set_notice = set_notice;
    }

    public String getDo_type() {
        return do_type;
    }

    public void setDo_type(String do_type) {
        this.do_type = do_type;
    }


    public int getToday_done() {
        return today_done;
    }

    public void setToday_done(int today_done) {
        this.today_done = today_done;
    }

    /**
     * Only null becomes ""; an empty string passes through unchanged.
     */
    public String getLast_done() {
        return last_done == null ? "" : last_done;
    }

    public void setLast_done(String last_done) {
        this.last_done = last_done;
    }

    /**
     * Checks for null only, unlike getNotice_time: null reads as "0.00", while "" is returned as
     * is.
     */
    public String getDistance() {
        return distance == null ? "0.00" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * medal_name and medal_img are returned raw, so either can be null.
     */
    public String getMedal_name() {
        return medal_name;
    }

    public void setMedal_name(String medal_name) {
        this.medal_name = medal_name;
    }

    public int getMedal_status() {
        return medal_status;
    }

    public void setMedal_status(int medal_status) {
        this.medal_status = medal_status;
    }

    public String getMedal_img() {
        return medal_img;
    }

    public void setMedal_img(String medal_img) {
        this.medal_img = medal_img;
    }
}
