package com.lorlaro.sport.modules.main.vo.response;

/**
 * One school sport homework task record (getStuHomeworkSportTaskRecordList). state: 0 not started,
 * 1 in progress, 2 ended. done_rate and reach_rate are percentages sent as numeric strings.
 */
public class SportTaskRecordBean {

    private String id;
    private String name;
    private int state;
    private String start_time;
    private String end_time;
    private int done_num;
    private int total_num;
    private String done_rate;
    private String reach_rate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getDone_num() {
        return done_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getDone_rate() {
        return done_rate;
    }

    public String getReach_rate() {
        return reach_rate;
    }
}
