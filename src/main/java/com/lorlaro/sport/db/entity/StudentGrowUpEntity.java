/*
 * Flat, mutable record of 29 public fields. They cover identifiers, type codes, timestamps, course
 * and exam details, scores, media references and counts, and each field has a getter and a setter.
 * No method adds logic or validation, so whatever a caller stores, including null strings and zero
 * ints, comes back unchanged.
 */
package com.lorlaro.sport.db.entity;

/**
 * 成长档案记录
 */
public class StudentGrowUpEntity {

    public String id;
    public String uid;
    public String record_id;
    /**
     * rt_type and type are separate int codes, and stype is a third code held as text. None of the
     * three is constrained here, so the values they may take are decided by callers.
     */
    public int rt_type;
    /**
     * time is a long, while create_time and class_time below are strings. Of the three, only this
     * one can be compared numerically without parsing first.
     */
    public long time;
    public String stype;
    public int type;
    public String tag_name;
    public String create_time;
    public String class_time;
    public String video;
    public String contents;
    /**
     * state is an int with no range check. An unset state reads as 0, which looks the same as a
     * stored 0.
     */
    public int state;
    public String teacher_name;
    public String course;
    /**
     * score is text while total_score is an int. Comparing a score with its total therefore needs
     * a parse first, and that parse fails on non-numeric text.
     */
    public String score;
    public int total_score;
    public String exam_type;
    public String exam_name;
    public String name;
    /**
     * homework_total_score and accuracy are plain ints with no range check. An unset value reads
     * as 0, which cannot be told apart from a real zero.
     */
    public int homework_total_score;
    public int accuracy;
    public String level;
    /**
     * review_question_num and question_num hold counts as text, so any arithmetic on them needs
     * parsing first.
     */
    public String review_question_num;
    public String title;
    /**
     * activity_id is an int while admin_id is a string, so the two ids need different handling
     * when matched against other records.
     */
    public int activity_id;
    public String admin_id;
    /**
     * img_arr is a single string. Any list it encodes must be split or parsed by the caller,
     * because no accessor here does that.
     */
    public String img_arr;
    public String question_num;

    public StudentGrowUpEntity() {
    }

    /**
     * Each parameter is assigned to the field with the same name, in declaration order. Many
     * String parameters sit next to each other, so an argument passed in the wrong position still
     * compiles and is not caught.
     */
    public StudentGrowUpEntity(String id, String uid, String record_id, int rt_type, long time, String stype, int type, String tag_name, String create_time, String class_time, String video, String contents, int state, String teacher_name, String course, String score, int total_score, String exam_type, String exam_name, String name, int homework_total_score, int accuracy, String level, String review_question_num, String title, int activity_id, String admin_id, String img_arr, String question_num) {
        this.id = id;
        this.uid = uid;
        this.record_id = record_id;
        this.rt_type = rt_type;
        this.time = time;
        this.stype = stype;
        this.type = type;
        this.tag_name = tag_name;
        this.create_time = create_time;
        this.class_time = class_time;
        this.video = video;
        this.contents = contents;
        this.state = state;
        this.teacher_name = teacher_name;
        this.course = course;
        this.score = score;
        this.total_score = total_score;
        this.exam_type = exam_type;
        this.exam_name = exam_name;
        this.name = name;
        this.homework_total_score = homework_total_score;
        this.accuracy = accuracy;
        this.level = level;
        this.review_question_num = review_question_num;
        this.title = title;
        this.activity_id = activity_id;
        this.admin_id = admin_id;
        this.img_arr = img_arr;
        this.question_num = question_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getRt_type() {
        return rt_type;
    }

    public void setRt_type(int rt_type) {
        this.rt_type = rt_type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHomework_total_score() {
        return homework_total_score;
    }

    public void setHomework_total_score(int homework_total_score) {
        this.homework_total_score = homework_total_score;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReview_question_num() {
        return review_question_num;
    }

    public void setReview_question_num(String review_question_num) {
        this.review_question_num = review_question_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getImg_arr() {
        return img_arr;
    }

    public void setImg_arr(String img_arr) {
        this.img_arr = img_arr;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }
}
