package com.lorlaro.sport.modules.health.response;

/**
 * getStudentHealthAiReport: the data part of the reply (HttpResult wraps code/msg).
 * status 1 = still analysing, 2 = report done; report_md is the Markdown report.
 */
public class GetStudentHealthAiReportResponse {
    private int status;
    private String report_md;
    private String time;

    public int getStatus() {
        return status;
    }

    public String getReport_md() {
        return report_md;
    }

    public String getTime() {
        return time;
    }
}
