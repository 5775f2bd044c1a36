/*
 * Risk result with a summary and a list of items; unlike the other responses it does not extend
 * BaseResponse, so it has no fields beyond these two. SummaryBean holds five ints: high, mid and
 * low counts, a monitor count and an overall level. Each ItemsBean pairs an int project_id and an
 * int risk_level with strings for the project name, level name, trend name and review time.
 */
package com.lorlaro.sport.modules.health.response;

import java.util.List;

public class RiskMonitorResponse {

    private SummaryBean summary;
    private List<ItemsBean> items;

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class SummaryBean {

        /**
         * Ints read as 0 when unset; nothing here checks that high_cnt, mid_cnt and low_cnt add up
         * to monitor_cnt or to the size of items.
         */
        private int high_cnt;
        private int mid_cnt;
        private int low_cnt;
        private int monitor_cnt;
        /**
         * Stored as an int, separate from each item's risk_level; this class derives neither from
         * the other.
         */
        private int overall_risk_level;

        public int getHigh_cnt() {
            return high_cnt;
        }

        public void setHigh_cnt(int high_cnt) {
            this.high_cnt = high_cnt;
        }

        public int getMid_cnt() {
            return mid_cnt;
        }

        public void setMid_cnt(int mid_cnt) {
            this.mid_cnt = mid_cnt;
        }

        public int getLow_cnt() {
            return low_cnt;
        }

        public void setLow_cnt(int low_cnt) {
            this.low_cnt = low_cnt;
        }

        public int getMonitor_cnt() {
            return monitor_cnt;
        }

        public void setMonitor_cnt(int monitor_cnt) {
            this.monitor_cnt = monitor_cnt;
        }

        public int getOverall_risk_level() {
            return overall_risk_level;
        }

        public void setOverall_risk_level(int overall_risk_level) {
            this.overall_risk_level = overall_risk_level;
        }
    }

    public static class ItemsBean {

        private int project_id;
        /**
         * risk_level is an int beside the string risk_level_name; the two are set independently,
         * so nothing here keeps them consistent.
         */
        private int risk_level;
        private String project_name;
        private String risk_level_name;
        private String risk_trend_name;
        /**
         * review_time is held as text and is not parsed here.
         */
        private String review_time;

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public int getRisk_level() {
            return risk_level;
        }

        public void setRisk_level(int risk_level) {
            this.risk_level = risk_level;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getRisk_level_name() {
            return risk_level_name;
        }

        public void setRisk_level_name(String risk_level_name) {
            this.risk_level_name = risk_level_name;
        }

        public String getRisk_trend_name() {
            return risk_trend_name;
        }

        public void setRisk_trend_name(String risk_trend_name) {
            this.risk_trend_name = risk_trend_name;
        }

        public String getReview_time() {
            return review_time;
        }

        public void setReview_time(String review_time) {
            this.review_time = review_time;
        }
    }
}
