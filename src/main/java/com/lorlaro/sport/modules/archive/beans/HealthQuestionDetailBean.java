/*
 * Serializable record that holds both question fields and answer fields, with item_type set per
 * instance. Public int flags and counters sit beside private String fields reached through getters
 * and setters, and several getters turn null into "" or "0". getComments creates and stores the
 * list on first read, so items added to the returned list are still there on the next call.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthQuestionDetailBean implements Serializable {

    /**
     * Leaves item_type at its initializer value of 2, the same number as
     * HealthQuestionItemType.ITEM_NORMAL.
     */
    public HealthQuestionDetailBean() {
    }

    /**
     * Sets item_type directly; for example, 1 matches ITEM_HEAD and 3 matches ITEM_EMPTY.
     */
    public HealthQuestionDetailBean(int item_type) {
        this.item_type = item_type;
    }


    /**
     * Public and also reached through getComments; reading the field directly can still give null,
     * while the getter never does.
     */
    public List<HealthQACommentBean> comments;
    /**
     * The public int fields from here to is_answered default to 0 and have no accessors, so code
     * reads and writes them as fields.
     */
    public int local_qa_state;//问题是否关注 0:未关注  1:已关注
    public int local_is_mine;// 0:不是我的 1:我的
    public int sort_type;//0：最新回答 1：最热点赞
    public int local_end_state;//已被医生回答 0: 未回答 1: 已回答
    public int answerer_like_num;//回答总点赞量
    public int answerer_answer_num;//提问者总回答量
    public int is_collect_answer;//是否收藏
    public int is_collect;
    public int is_like;
    /**
     * remark has no getter default and reads null when it was never set.
     */
    public String remark; //答者简介
    public int is_answered;// 0.未答(未回复) 1已答

    /**
     * q_focus is a String, unlike the int q_focus in HealthQuestionBean, so values cannot move
     * between the two without conversion.
     */
    private String q_focus;//是否已收藏 0:否 1:是
    /**
     * Read through isIs_selected_zuijia, the boolean accessor form, and starts false.
     */
    private boolean is_selected_zuijia;//是否最佳答案
    private String state;// 1：已回答，0：未回答（小幂）
    private String answerer_state;// 0：医生未答，1：医生已答（小幂）
    private String student_id;

    /**
     * Public and also wrapped by getItem_type and setItem_type; both routes touch the same field.
     */
    public int item_type = 2;
    private String id;//问题id
    private String cate_id;
    private String q_desc;//问题描述
    private String q_img;//问题描述图片
    private String view_img;
    private String view_health;
    private String is_anonymous;
    private String view_num;//查看量
    private String end_state;//0：未结束，1：结束
    /**
     * like_num, collect_num and answer_num hold counts as strings; only the first two get a "0"
     * default in their getters.
     */
    private String like_num;//点赞量
    private String is_best;//是否是最佳回答
    private String collect_num;//收藏量
    private String answer_num;//回答数

    private String answerer_id;
    private String answerer_name;
    private String answerer_head_img;

    private String questioner_name;
    private String questioner_head_img;
    private String cate_name;
    private String create_time;

    private String answerer_shop_name;
    /**
     * Starts false and, like the public ints above, has no accessor.
     */
    public boolean hide_tip = false;
    /**
     * 回复类型
     */
    private String a_type;// 1:纯文字 2:图片
    //回答内容
    private String a_desc;
    private String a_img;

    public List<HealthQACommentBean> getComments() {
        // an answer sent with no comment list takes its first comment here
        if (comments == null) comments = new ArrayList<>();
        return comments;
    }

    public void setComments(List<HealthQACommentBean> comments) {
        this.comments = comments;
    }

    public String getQ_focus() {
        return q_focus;
    }

    public void setQ_focus(String q_focus) {
        this.q_focus = q_focus;
    }

    public boolean isIs_selected_zuijia() {
        return is_selected_zuijia;
    }

    public void setIs_selected_zuijia(boolean is_selected_zuijia) {
        this.is_selected_zuijia = is_selected_zuijia;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAnswerer_state() {
        return answerer_state;
    }

    public void setAnswerer_state(String answerer_state) {
        this.answerer_state = answerer_state;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * Null becomes ""; getCreate_time, getQuestioner_name, getA_desc, getA_img, getAnswerer_name
     * and getAnswerer_shop_name follow the same rule.
     */
    public String getQ_desc() {
        return q_desc == null ? "" : q_desc;
    }

    public void setQ_desc(String q_desc) {
        this.q_desc = q_desc;
    }

    /**
     * Returns q_img raw, so a question with no image gives null, not "".
     */
    public String getQ_img() {
        return q_img;
    }

    public void setQ_img(String q_img) {
        this.q_img = q_img;
    }

    public String getEnd_state() {
        return end_state;
    }

    public void setEnd_state(String end_state) {
        this.end_state = end_state;
    }

    public String getView_img() {
        return view_img;
    }

    public void setView_img(String view_img) {
        this.view_img = view_img;
    }

    public String getView_health() {
        return view_health;
    }

    public void setView_health(String view_health) {
        this.view_health = view_health;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    /**
     * Returns null when unset, whereas HealthQuestionBean.getView_num gives "0".
     */
    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }


    public String getCreate_time() {
        return create_time == null ? "" : create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getQuestioner_name() {
        return questioner_name == null ? "" : questioner_name;
    }

    public void setQuestioner_name(String questioner_name) {
        this.questioner_name = questioner_name;
    }

    public String getQuestioner_head_img() {
        return questioner_head_img;
    }

    public void setQuestioner_head_img(String questioner_head_img) {
        this.questioner_head_img = questioner_head_img;
    }

    /**
     * Returns answer_num raw and may give null, unlike getLike_num and getCollect_num.
     */
    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getA_desc() {
        return a_desc == null ? "" : a_desc;
    }

    public void setA_desc(String a_desc) {
        this.a_desc = a_desc;
    }

    /**
     * a_type is returned raw, so comparing it constant-first, as in "1".equals(getA_type()),
     * avoids a null dereference.
     */
    public String getA_type() {
        return a_type;
    }

    public void setA_type(String a_type) {
        this.a_type = a_type;
    }

    public String getA_img() {
        return a_img == null ? "" : a_img;
    }

    public void setA_img(String a_img) {
        this.a_img = a_img;
    }

    /**
     * Null reads as "0"; an empty string is returned as is.
     */
    public String getLike_num() {
        return like_num == null ? "0" : like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }


    public String getCollect_num() {
        return collect_num == null ? "0" : collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    /**
     * is_best is a String while is_selected_zuijia is a boolean; neither is set from the other
     * here.
     */
    public String getIs_best() {
        return is_best;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }


    public String getAnswerer_id() {
        return answerer_id;
    }

    public void setAnswerer_id(String answerer_id) {
        this.answerer_id = answerer_id;
    }

    public String getAnswerer_name() {
        return answerer_name == null ? "" : answerer_name;
    }

    public void setAnswerer_name(String answerer_name) {
        this.answerer_name = answerer_name;
    }

    /**
     * The head image getters for answerer and questioner return raw values and may give null.
     */
    public String getAnswerer_head_img() {
        return answerer_head_img;
    }

    public void setAnswerer_head_img(String answerer_head_img) {
        this.answerer_head_img = answerer_head_img;
    }

    public String getAnswerer_shop_name() {
        return answerer_shop_name == null ? "" : answerer_shop_name;
    }

    public void setAnswerer_shop_name(String answerer_shop_name) {
        this.answerer_shop_name = answerer_shop_name;
    }


}
