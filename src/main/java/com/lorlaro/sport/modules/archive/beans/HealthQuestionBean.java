/*
 * Question list entry with int read and focus flags and string fields for ids, text, counters and
 * the asker; a few getters substitute defaults for null.
 */
package com.lorlaro.sport.modules.archive.beans;

public class HealthQuestionBean {
    /**
     * red_num and q_focus are ints and read 0 until set; every other field is a String.
     */
    private int red_num;//是否查看过 0： 未查看   1： 已查看
    private int q_focus;//是否关注   0：否    1：是
    private String state;
    private String student_id;
    private String is_anonymous;//0：不，1：匿名
    private String id;//问题id
    private String q_desc;//问题描述
    private String create_time;
    /**
     * view_num and answer_num are counts held as strings; their getters give "0" for null, so
     * parsing the result never sees null.
     */
    private String view_num;
    private String end_state;//0：未结束，1：结束
    private String answer_num;
    private String student_name;//提问人姓名
    private String student_head_img;//提问人头像

    public int getRed_num() {
        return red_num;
    }

    public void setRed_num(int red_num) {
        this.red_num = red_num;
    }

    public int getQ_focus() {
        return q_focus;
    }

    public void setQ_focus(int q_focus) {
        this.q_focus = q_focus;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the raw value, which may be null.
     */
    public String getStudent_head_img() {
        return student_head_img;
    }

    public void setStudent_head_img(String student_head_img) {
        this.student_head_img = student_head_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns "" for a null description, so callers always get a non-null string.
     */
    public String getQ_desc() {
        return q_desc==null?"":q_desc;
    }

    public void setQ_desc(String q_desc) {
        this.q_desc = q_desc;
    }


    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getView_num() {
        return view_num==null?"0":view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }


    public String getEnd_state() {
        return end_state;
    }

    public void setEnd_state(String end_state) {
        this.end_state = end_state;
    }

    /**
     * is_anonymous, end_state and state are returned raw and may be null, so compare them with the
     * constant on the left, as in "1".equals(x).
     */
    public String getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }


    public String getAnswer_num() {
        return answer_num==null?"0":answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    /**
     * Null names become ""; empty strings are returned as they are.
     */
    public String getStudent_name() {
        return student_name==null?"":student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }
}
