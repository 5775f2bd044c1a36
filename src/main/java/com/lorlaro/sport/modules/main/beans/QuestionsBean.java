/*
 * Holds one question: private fields with accessors for id, title, type, options, max_num, remark
 * and useTime, followed by public fields, including the answer strings select and fill_in_select
 * and several int indexes such as wenjuan_index and wenjuan_q_totle.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class QuestionsBean implements Serializable {

    private String id;
    private String title;
    private String type;
    private String options;// 选项 JSON
    /**
     * max_num is a string here; callers need to parse it before using it as a number.
     */
    private String max_num;
    private String remark;
    /**
     * useTime is a long and reads 0 until set; its unit is not fixed by this class.
     */
    private long useTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getMax_num() {
        return max_num;
    }

    public void setMax_num(String max_num) {
        this.max_num = max_num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String img;
    public String name;
    public String parent;
    public String show_index;
    public String desc;
    public String desc_index;
    public String select = ""; // 未答为空（Gson 经无参构造解析，此值保留）
    public String fill_in_select;
    /**
     * isShow defaults to false and the int fields to 0 on a new instance.
     */
    public boolean isShow;
    public int mode;
    public String wenjuan_id;
    public int wenjuan_index;
    public int wenjuan_q_index;
    public int wenjuan_q_totle;

    public String getImg() {
        return img;
    }
}
