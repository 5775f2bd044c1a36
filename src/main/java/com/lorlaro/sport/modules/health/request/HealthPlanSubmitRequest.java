package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * All measurements are strings and stay null unless set; no unit or format is enforced here.
 */
public class HealthPlanSubmitRequest extends BaseRequest {
    /**
     * do_type	方案分类
     */
    public String do_type;

    /**
     * calorie	卡路里
     */
    public String calorie;
    /**
     * distance	路程
     */
    public String distance;
    /**
     * pace	配速
     */
    public String pace;
    /**
     * steps	步数
     */
    public String steps;
    /**
     * use_time	用时
     */
    public String use_time;
}
