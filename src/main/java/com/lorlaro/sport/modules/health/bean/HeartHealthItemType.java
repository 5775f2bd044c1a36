package com.lorlaro.sport.modules.health.bean;

/**
 * 测量结果项目和评定标准 - 题目类型
 */
public class HeartHealthItemType {
    /**
     * The codes start at 1, so a default 0 matches none of these types.
     */
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    public static final int AUDIO = 3;
}
