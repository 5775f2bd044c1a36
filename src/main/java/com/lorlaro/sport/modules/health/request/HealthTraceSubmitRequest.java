/*
 * Holds every field of a health-trace submission as a String, so none is null at construction. The
 * seventeen fields from do_type to shenti_json start as an empty string. The fourteen paired
 * _zuo/_you fields start as "0", and a caller that sets none of them leaves those defaults in
 * place.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class HealthTraceSubmitRequest extends BaseRequest {
    /**
     * do_time	保存日期
     * sex	性别
     * birth	年龄
     * height	身高
     * weight	体重
     * 各种症状的是否 0 没有 1 有
     */

    public String do_type = "";
    public String do_time = "";
    public String sex = "";
    public String birth = "";
    public String height = "";
    public String weight = "";
    public String tiwen = "";
    public String zhengchang = "";
    public String ganmao = "";
    public String fashao = "";
    public String kesou = "";
    public String fuxie = "";
    public String outu = "";
    public String shiyu = "";
    public String daohan = "";
    public String qita = "";
    public String shenti_json = "";
    public String luoyan_zuo = "0";
    public String luoyan_you = "0";
    public String daijing_zuo = "0";
    public String daijing_you = "0";
    public String s_zuo = "0";
    public String s_you = "0";

    public String c_zuo = "0";
    public String c_you = "0";
    public String qiujing_zuo = "0";
    public String qiujing_you = "0";
    public String zhujing_zuo = "0";
    public String zhujing_you = "0";
    public String zhouxiang_zuo = "0";
    public String zhouxiang_you = "0";
}
