/*
 * Integer codes 1 to 5 naming the display kinds of a health result child row; each constant has a
 * distinct value.
 */
package com.lorlaro.sport.modules.health.bean;

public class HealthResultChildItemType {

    //  展示类型item_type=1时的viewType类型
    public static final int HEALTH_CATE = 1;           //展示item_type=1的数据 --
    public static final int HEALTH_UNORMAL = 2;         //无data底部链接--可能跳转体测或提示文字
    public static final int HEALTH_RESULT = 3;          //直接展示结果 --可能跳转详情
    public static final int HEALTH_NO_RESULT = 4;       //无数据，提示空状态
    public static final int HEALTH_SYSJC_RESULT = 5;       //新增 "美国睡眠检测"

}
