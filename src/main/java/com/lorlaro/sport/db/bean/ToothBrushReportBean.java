/*
 * Public-field holder for a tooth brushing report: the latest record, ssy and szy averages and
 * maxima, an avg, tip texts, and a list of ToothBrushBean days.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;
import java.util.Map;

public class ToothBrushReportBean {

    public LastRtBean last_rt;

    public String max_szy;

    public String ssy_avg;

    public String tip;
    public String avg;
    public String szy_avg;
    public String max_ssy;
    public String tips;
    public List<ToothBrushBean> summary;

    /**
     * Same fields as IotCheckReportBean.LastRtBean, but a separate class, so the two cannot be
     * swapped for each other.
     */
    public static class LastRtBean {

        public String analysis_result;
        public String is_mark;
        public String uid;
        public String mouth_id;
        public String id;
        public Map<String, DeviceDetailBean> init_result;
        public String is_effective;
        public String create_time;
        public String device_id;

    }
}
