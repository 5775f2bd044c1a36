/*
 * Bean holding an int state, a string-keyed map of tips and a list of info rows, reusing the
 * nested InfoBean and MouthInfoBean.ChildBean types of ZNKQReportBean.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;
import java.util.Map;

public class ZNKQReport2Bean {

    private Map<String, ZNKQReportBean.InfoBean> tips;
    /**
     * Reads as 0 until set.
     */
    private int state;
    private List<ZNKQReportBean.MouthInfoBean.ChildBean> info;

    public Map<String, ZNKQReportBean.InfoBean> getTips() {
        return tips;
    }

    public void setTips(Map<String, ZNKQReportBean.InfoBean> tips) {
        this.tips = tips;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ZNKQReportBean.MouthInfoBean.ChildBean> getInfo() {
        return info;
    }

    public void setInfo(List<ZNKQReportBean.MouthInfoBean.ChildBean> info) {
        this.info = info;
    }
}
