/*
 * Serializable comment record in which every field is a String behind a plain getter and setter
 * with no defaults, so any field never set reads back as null.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.io.Serializable;

public class HealthQACommentBean implements Serializable {

    /**
     * Ids and flags such as state and is_del are kept as strings, so code must compare them with
     * string equality or parse them, not test them as ints.
     */
    private String id;
    private String qa_id;
    private String answer_id;
    /**
     * to_id, to_answerer_name and to_answerer_head_img have the same shape as answerer_id,
     * answerer_name and answerer_head_img and are set independently of them.
     */
    private String to_id;
    private String a_type;
    private String answerer_id;
    private String a_desc;
    private String state;
    private String is_del;
    /**
     * date and the two timestamps are plain strings; nothing here parses or orders them.
     */
    private String date;
    private String create_time;
    private String update_time;
    private String answerer_name;
    private String answerer_head_img;
    private String to_answerer_name;
    private String to_answerer_head_img;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQa_id() {
        return qa_id;
    }

    public void setQa_id(String qa_id) {
        this.qa_id = qa_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    /**
     * a_type and a_desc share their names with fields in HealthQuestionDetailBean, but each class
     * keeps its own copy.
     */
    public String getA_type() {
        return a_type;
    }

    public void setA_type(String a_type) {
        this.a_type = a_type;
    }

    public String getAnswerer_id() {
        return answerer_id;
    }

    public void setAnswerer_id(String answerer_id) {
        this.answerer_id = answerer_id;
    }

    public String getA_desc() {
        return a_desc;
    }

    public void setA_desc(String a_desc) {
        this.a_desc = a_desc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns answerer_name as stored; unlike HealthQuestionDetailBean.getAnswerer_name, a null
     * name stays null here.
     */
    public String getAnswerer_name() {
        return answerer_name;
    }

    public void setAnswerer_name(String answerer_name) {
        this.answerer_name = answerer_name;
    }

    public String getAnswerer_head_img() {
        return answerer_head_img;
    }

    public void setAnswerer_head_img(String answerer_head_img) {
        this.answerer_head_img = answerer_head_img;
    }

    public String getTo_answerer_name() {
        return to_answerer_name;
    }

    public void setTo_answerer_name(String to_answerer_name) {
        this.to_answerer_name = to_answerer_name;
    }

    public String getTo_answerer_head_img() {
        return to_answerer_head_img;
    }

    public void setTo_answerer_head_img(String to_answerer_head_img) {
        this.to_answerer_head_img = to_answerer_head_img;
    }
}
