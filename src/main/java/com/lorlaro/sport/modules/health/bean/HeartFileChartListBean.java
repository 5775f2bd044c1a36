/*
 * Wrapper around a list of HeartFileChartBean entries whose getter never returns null.
 */
package com.lorlaro.sport.modules.health.bean;

import java.util.ArrayList;
import java.util.List;

public class HeartFileChartListBean {
    private List<HeartFileChartBean> heartFileChartBeanList;

    /**
     * Creates and stores an empty list on first access or after a null was set, so the result can
     * be appended to directly.
     */
    public List<HeartFileChartBean> getHeartFileChartBeanList() {
        if (null == heartFileChartBeanList) {
            heartFileChartBeanList = new ArrayList<>();
        }
        return heartFileChartBeanList;
    }

    public void setHeartFileChartBeanList(List<HeartFileChartBean> heartFileChartBeanList) {
        this.heartFileChartBeanList = heartFileChartBeanList;
    }
}
