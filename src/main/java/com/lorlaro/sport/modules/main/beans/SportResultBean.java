/*
 * Holds one sport project result: raw result, level, type, remark, score, create time, max score,
 * average score, project name and level name. All fields are private and have getters and setters.
 * Score and average score are strings, so any arithmetic on them is left to callers.
 */
package com.lorlaro.sport.modules.main.beans;

public class SportResultBean {
    private String init_result;//成绩
    private String level;//评价
    private String project_type;//项目类型
    private String remark;
    private String score;//得分
    private String create_time;
    /**
     * Defaults to 100 when setMax_score is never called.
     */
    private float max_score = 100F;
    private String avg_score;
    private String project_name;//项目名称
    private String level_name;

    public float getMax_score() {
        return max_score;
    }

    /**
     * Takes an int, which widens to float when stored. For 85, getMax_score returns 85.0, so a
     * fractional maximum cannot be set through this method.
     */
    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    /**
     * Like the other getters here, this returns the field as stored, so an unset value comes back
     * null.
     */
    public String getInit_result() {
        return init_result;
    }

    public void setInit_result(String init_result) {
        this.init_result = init_result;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
