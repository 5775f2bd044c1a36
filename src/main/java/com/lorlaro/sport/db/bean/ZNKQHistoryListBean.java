/*
 * Holds one page of detection history as a list of InfoBean entries. The fields are private with
 * plain getters and setters, so nothing validates or converts the values.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;

/**
 * 智能口腔设备的检测历史（分页）
 */
public class ZNKQHistoryListBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One history entry. create_time is in seconds, so it needs multiplying by 1000 before it goes
     * into a millisecond Date. analysis_result is held as a String, so its codes arrive as text,
     * not numbers.
     */
    public static class InfoBean {
        private String id;
        //秒
        private long create_time;
        //分析结果：0：检测中 1：未见异常 其他：显示分析标签
        private String analysis_result;
        //分析标签，逗号分隔
        private String analysis_desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getAnalysis_result() {
            return analysis_result;
        }

        public void setAnalysis_result(String analysis_result) {
            this.analysis_result = analysis_result;
        }

        public String getAnalysis_desc() {
            return analysis_desc;
        }

        public void setAnalysis_desc(String analysis_desc) {
            this.analysis_desc = analysis_desc;
        }
    }
}
