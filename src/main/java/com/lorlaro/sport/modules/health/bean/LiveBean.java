/*
 * Data for one live session listing: comment count, category, name, time and viewer count, all
 * kept as strings. Each getter returns its field unchanged, so any of them may be null.
 */
package com.lorlaro.sport.modules.health.bean;

public class LiveBean {

    /**
     * live_comment_num : 0
     * cate_name : 线下培训
     * live_name : 2018年网络营销管理
     * live_time : 2018-03-17 18:28
     * live_num : 5人观看
     */

    private String live_comment_num;
    /**
     * The sample in the class comment shows text values; the getters apply no default.
     */
    private String cate_name;
    private String live_name;
    /**
     * Kept as plain text in the format of the class comment's sample, not as a parsed time value.
     */
    private String live_time;
    /**
     * Holds display text with a suffix, per the sample, so it cannot be parsed directly as a
     * number.
     */
    private String live_num;

    public String getLive_comment_num() {
        return live_comment_num;
    }

    public void setLive_comment_num(String live_comment_num) {
        this.live_comment_num = live_comment_num;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }
}
