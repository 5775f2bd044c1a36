/*
 * Holds one collected question-and-answer entry: answer text, counters, answerer details and the
 * qa ids. Every field is private and reached through a getter/setter pair. getA_desc, getQ_desc,
 * getCreate_time, getAnswerer_name and getAnswerer_shop_name return an empty string in place of
 * null. The question holder passes these straight to TextView.setText. The other String getters
 * return the stored value, which may be null. The int counters stay 0 until set.
 */
package com.lorlaro.sport.modules.personal.beans;

public class CollectHealthBean {



    private String a_desc;
    private String a_img;
    /**
     * The list holder shows this via String.valueOf, so an unset bean shows "0".
     */
    private int like_num;
    private int collect_num;
    private String create_time;
    /**
     * A numeric code kept as a String; the question holder parses it and shows tv_zhuanjia and
     * tv_jigou only when it parses to 1.
     */
    private String a_type;
    private String state;

    private int answer_num;
    private String q_desc;
    private String q_state;
    private String q_remark;

    private String cate_name;

    private String answerer_id;
    private int is_like;//0 未点赞 1已点赞
    private String answerer_name;
    private String answerer_head_img;

    private String qa_a_id;
    private String qa_id;

    private String answerer_shop_name;

    /**
     * Leaves every field at its default: null strings and zero counts.
     */
    public CollectHealthBean() {


    }

    public String getAnswerer_shop_name() {
        // Only null is replaced; a stored empty string comes back unchanged.
        return answerer_shop_name==null?"":answerer_shop_name;
    }

    public void setAnswerer_shop_name(String answerer_shop_name) {
        this.answerer_shop_name = answerer_shop_name;
    }

    public String getQa_a_id() {
        // Returned as stored, possibly null.
        return qa_a_id;
    }

    public void setQa_a_id(String qa_a_id) {
        this.qa_a_id = qa_a_id;
    }

    public String getQa_id() {
        return qa_id;
    }

    public void setQa_id(String qa_id) {
        this.qa_id = qa_id;
    }

    public String getA_desc() {
        return a_desc==null?"":a_desc;
    }

    public void setA_desc(String a_desc) {
        this.a_desc = a_desc;
    }

    public String getA_img() {
        // Unlike the text getters, this returns null when unset.
        return a_img;
    }

    public void setA_img(String a_img) {
        this.a_img = a_img;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public String getCreate_time() {
        return create_time==null?"":create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getA_type() {
        return a_type;
    }

    public void setA_type(String a_type) {
        this.a_type = a_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(int answer_num) {
        this.answer_num = answer_num;
    }

    public String getQ_desc() {
        return q_desc==null?"":q_desc;
    }

    public void setQ_desc(String q_desc) {
        this.q_desc = q_desc;
    }

    public String getQ_state() {
        return q_state;
    }

    public void setQ_state(String q_state) {
        this.q_state = q_state;
    }

    public String getQ_remark() {
        return q_remark;
    }

    public void setQ_remark(String q_remark) {
        this.q_remark = q_remark;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getAnswerer_id() {
        return answerer_id;
    }

    public void setAnswerer_id(String answerer_id) {
        this.answerer_id = answerer_id;
    }

    /**
     * Returns the raw int; nothing limits it to 0 or 1.
     */
    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getAnswerer_name() {
        return answerer_name==null?"":answerer_name;
    }

    public void setAnswerer_name(String answerer_name) {
        this.answerer_name = answerer_name;
    }

    public String getAnswerer_head_img() {
        // May return null; the question holder hands it to CommonUtils.load_head as is.
        return answerer_head_img;
    }

    public void setAnswerer_head_img(String answerer_head_img) {
        this.answerer_head_img = answerer_head_img;
    }
}
