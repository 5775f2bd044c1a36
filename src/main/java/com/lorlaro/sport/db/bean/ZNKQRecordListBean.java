/*
 * Holds one page of self-check records as a list of InfoBean entries, with plain getters and
 * setters and no checks on the values.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;

/**
 * 口腔自检记录（分页）
 */
public class ZNKQRecordListBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One record. Unlike the history bean's numeric seconds, create_time is kept as a String;
     * state is an int; tag holds the labels as a list rather than one comma-separated string.
     */
    public static class InfoBean {
        private String id;
        private String create_time;
        //1：分析中 2：未见异常 其他：显示标签
        private int state;
        private List<String> tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }
}
