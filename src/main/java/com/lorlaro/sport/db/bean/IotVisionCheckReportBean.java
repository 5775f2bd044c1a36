/*
 * Public-field holder for a vision report: a summary with a time and one LYSL and one DJSL
 * DeviceDetailBean, and trends giving separate left and right DeviceDetailBean lists for LYSL and
 * for DJSL.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;

public class IotVisionCheckReportBean {

    /**
     * This nested SummaryBean is a different class from com.lorlaro.sport.db.bean.SummaryBean.
     */
    public SummaryBean summary;
    public TrendsBean trends;

    public static class SummaryBean {

        public DetailBean detail;
        public String time;

        public static class DetailBean {

            public DeviceDetailBean LYSL;
            public DeviceDetailBean DJSL;
        }
    }

    public static class TrendsBean {

        public TrendBeanX LYSL;
        public TrendBeanX DJSL;

        public static class TrendBeanX {
            public List<DeviceDetailBean> left;
            public List<DeviceDetailBean> right;
        }
    }
}
