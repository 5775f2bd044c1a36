/*
 * Public-field holder for a device check report: the latest record, string-keyed lists of
 * SummaryBean rows, two tip texts, ssy and szy averages and maxima as strings, last_xy_desc, and
 * an int flag.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;
import java.util.Map;

public class IotCheckReportBean {

    public LastRtBean last_rt;
    /**
     * Each key maps to a list of SummaryBean rows, each carrying its own time.
     */
    public Map<String,List<SummaryBean>> summary;
    public String tip;
    public String tips;
    public String last_xy_desc;
    public String max_ssy;
    public String ssy_avg;
    public String szy_avg;
    public String max_szy;
    public int use_xy_new_normal;


    /**
     * The latest record; init_result maps attribute keys to DeviceDetailBean entries.
     */
    public static class LastRtBean {

        public String analysis_result;
        public String is_mark;
        public String uid;
        public String mouth_id;
        public String id;
        public Map<String, DeviceDetailBean> init_result;
        public String create_time;
        public String is_effective;
        public String device_id;

    }

}
