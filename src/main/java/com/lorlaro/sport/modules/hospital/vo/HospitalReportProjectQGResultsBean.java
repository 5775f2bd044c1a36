/*
 * Holds one eye's three refraction readings as strings (qiujing, zhujing and zhouxiang) exactly as
 * received, with no parsing. buildRefractionContent in the project bean prints them in that order.
 */
package com.lorlaro.sport.modules.hospital.vo;

public class HospitalReportProjectQGResultsBean {

    private String qiujing; //球镜

    private String zhujing; //柱镜

    private String zhouxiang; //轴向值

    public String getQiujing() {
        return qiujing;
    }

    public void setQiujing(String qiujing) {
        this.qiujing = qiujing;
    }

    public String getZhujing() {
        return zhujing;
    }

    public void setZhujing(String zhujing) {
        this.zhujing = zhujing;
    }

    public String getZhouxiang() {
        return zhouxiang;
    }

    public void setZhouxiang(String zhouxiang) {
        this.zhouxiang = zhouxiang;
    }
}
