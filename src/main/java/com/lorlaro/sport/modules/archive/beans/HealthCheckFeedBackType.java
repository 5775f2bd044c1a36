/*
 * Holds four distinct int constants, 1 to 4, naming health-check feedback item kinds.
 */
package com.lorlaro.sport.modules.archive.beans;

public class HealthCheckFeedBackType {
    public static final int HEALTH_TAG = 1;//异常检测项标签
    public static final int HEALTH_NO_CHECK =2;//未检测项
    public static final int HEALTH_FLOW_tAG = 3;//可能患病项标签
    public static final int HEALTH_ERROR = 4;//异常检测项

}
