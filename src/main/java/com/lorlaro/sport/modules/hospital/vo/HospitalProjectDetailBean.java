/*
 * Groups one project's current result (info), a list of results of the same type, a list of advice
 * entries, and a time string. It only stores and returns them, with no null handling.
 */
package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

public class HospitalProjectDetailBean {
    private HospitalReportProjectBean info;
    /**
     * Same element type as info, so each entry offers the display helpers of
     * HospitalReportProjectBean.
     */
    private List<HospitalReportProjectBean> list;
    private List<HospitalProjectDeviceBean> advice;
    private String time;

    public HospitalReportProjectBean getInfo() {
        return info;
    }

    public void setInfo(HospitalReportProjectBean info) {
        this.info = info;
    }

    public List<HospitalReportProjectBean> getList() {
        return list;
    }

    public void setList(List<HospitalReportProjectBean> list) {
        this.list = list;
    }

    public List<HospitalProjectDeviceBean> getAdvice() {
        return advice;
    }

    public void setAdvice(List<HospitalProjectDeviceBean> advice) {
        this.advice = advice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
