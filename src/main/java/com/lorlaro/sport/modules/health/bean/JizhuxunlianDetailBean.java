/*
 * Holds a training item and its videos as plain strings and a list, each with a getter and setter;
 * no field is checked or defaulted, so any may be null. Counts such as train_num and
 * all_student_num are text, so callers must parse them before doing arithmetic and must handle
 * empty or non-numeric values.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A spine training item with its videos: the detail (studentHealthTrainDetail) and the rows of
 * the record list (studentHealthTrainRecordList). state: 0 off the shelf, 1 on.
 */
public class JizhuxunlianDetailBean implements Serializable {
    private String id;
    private String name;
    private String cover;
    private String content;
    private String time;
    /**
     * state is text, so compare it with the strings "0" and "1", not as a number.
     */
    private String state;
    private String train_num;
    private String all_student_num;
    /**
     * Holds JizhuxunlianBean videos and stays null until set; those videos must be serializable
     * for the whole item to serialize.
     */
    private List<JizhuxunlianBean> vedio_collection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTrain_num() {
        return train_num;
    }

    public void setTrain_num(String train_num) {
        this.train_num = train_num;
    }

    public String getAll_student_num() {
        return all_student_num;
    }

    public void setAll_student_num(String all_student_num) {
        this.all_student_num = all_student_num;
    }

    public List<JizhuxunlianBean> getVedio_collection() {
        return vedio_collection;
    }

    public void setVedio_collection(List<JizhuxunlianBean> vedio_collection) {
        this.vedio_collection = vedio_collection;
    }
}
