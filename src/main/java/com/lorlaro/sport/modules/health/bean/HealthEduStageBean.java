/*
 * Groups exam records under a stage and its years: a stage holds YearBean entries, and each of
 * those holds records of type GetHealthListResponse.DataBean. Both lists start empty rather than
 * null, so callers can add to them straight away, while expanded and current are plain flags a
 * list screen can flip.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.modules.health.response.GetHealthListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One school stage in the exam-record list: its years (each holding records) and the expand state.
 */
public class HealthEduStageBean {
    private int stage;
    private String stageName;
    private boolean current;
    private boolean expanded;
    /**
     * recordCount is set separately and is not derived from years, so it keeps the given value
     * even when records are added or removed.
     */
    private int recordCount;
    private List<YearBean> years = new ArrayList<>();

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List<YearBean> getYears() {
        return years;
    }

    public void setYears(List<YearBean> years) {
        this.years = years;
    }

    public static class YearBean {
        private String name;
        /**
         * records has no setter; it is filled by adding to the list that getRecords returns.
         */
        private List<GetHealthListResponse.DataBean> records = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GetHealthListResponse.DataBean> getRecords() {
            return records;
        }
    }
}
