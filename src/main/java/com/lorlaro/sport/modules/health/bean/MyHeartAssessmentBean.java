package com.lorlaro.sport.modules.health.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One row of "my mental-health assessments": a finished questionnaire record and its result.
 * mode 2 = evaluation with sub-results (wenjuan_child); qr_plan_state 1/2 = music plan undone/done.
 */
public class MyHeartAssessmentBean implements Serializable {
    private static final String[] COLORS = {"#34C77B", "#3CB6FF", "#FFB72B", "#FF8A3D", "#FF5A5A"};
    private String id;
    private String record_id;
    private String title;
    private String sub_title;
    private String cate_name;
    private String create_time;
    private String level;
    private String score;
    private String mode;
    private String color;
    private int qr_plan_state;
    private List<HHMultiResultBean> wenjuan_child;

    public String getId() {
        return id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getLevel() {
        return level;
    }

    public String getScore() {
        return score;
    }

    public String getMode() {
        return mode;
    }

    public int getQr_plan_state() {
        return qr_plan_state;
    }

    public List<HHMultiResultBean> getWenjuan_child() {
        return wenjuan_child;
    }

    /** The level's own colour; without one, the list colour of the row's 1-based position. */
    public String getColor(int position) {
        if (!TextUtils.isEmpty(color)) {
            return color;
        }
        return COLORS[(Math.max(position, 1) - 1) % COLORS.length];
    }
}
