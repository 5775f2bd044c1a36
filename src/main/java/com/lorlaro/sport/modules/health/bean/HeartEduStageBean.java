/*
 * Groups heart file records into a stage, which holds a list of years, each with its own list of
 * records. The stage also carries current and expanded flags and a record count. Both list getters
 * re-create an empty list when the field is null, so callers can add to the returned list
 * directly.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.modules.health.response.HeartFilesListResponse;

import java.util.ArrayList;
import java.util.List;

public class HeartEduStageBean {
    private int stage;
    private String stageName;
    private String groupKey;
    private boolean current;
    private boolean expanded;
    /**
     * Stored separately from the records and not computed from them, so whoever fills the years
     * must set it to match.
     */
    private int recordCount;
    private List<YearBean> years = new ArrayList<>();

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getStageName() {
        return stageName == null ? "" : stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getGroupKey() {
        return groupKey == null ? "" : groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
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

    /**
     * Re-creates the list after setYears(null). It returns the live list, so changes made through
     * it change this bean.
     */
    public List<YearBean> getYears() {
        if (years == null) {
            years = new ArrayList<>();
        }
        return years;
    }

    public void setYears(List<YearBean> years) {
        this.years = years;
    }

    /**
     * One year bucket inside a stage, holding a name and that year's records.
     */
    public static class YearBean {
        private String name;
        private List<HeartFilesListResponse.DataBean.ListBean> records = new ArrayList<>();

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Same lazy re-creation as getYears; the caller receives the stored list itself, not a
         * copy.
         */
        public List<HeartFilesListResponse.DataBean.ListBean> getRecords() {
            if (records == null) {
                records = new ArrayList<>();
            }
            return records;
        }

        public void setRecords(List<HeartFilesListResponse.DataBean.ListBean> records) {
            this.records = records;
        }
    }
}
