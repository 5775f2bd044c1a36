/*
 * Integer codes, 1 through 10, one for each kind of group in a health result view. All values are
 * distinct, so callers can switch on them.
 */
package com.lorlaro.sport.modules.health.bean;

/**
 * Holds only static constants and has no state or behavior.
 */
public class HealthResultGroupItemType {

    //健康信息
    public static final int HEALTH_INFO = 1;
    //健康建议
    public static final int HEALTH_ADVISE = 2;
    //运动处方
    public static final int HEALTH_PLAN = 3;
    //不正常指标
    public static final int HEALTH_UNORMAL = 4;
    //全部检测结果
    public static final int HEALTH_RESULT = 5;
    //智能反馈
    public static final int HEALTH_FEEDBACK = 6;
    //无不正常指标
    public static final int HEALTH_NO_UNORMAL = 7;
    //个人问卷
    public static final int HEALTH_ASK = 8;
    //报告解读
    public static final int HEALTH_REPORT_DECODE = 9;
    //风险监测
    public static final int HEALTH_RISK_MONITOR=10;
}
