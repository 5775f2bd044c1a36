/*
 * Three start-state codes, 0 to 2: start allowed, start not allowed, and exam in progress.
 */
package com.lorlaro.sport.common.constants;

public class TFCConstants {

    public static final int START_ENABLED = 0;//可开始
    public static final int START_UNENABLED = 1;//不可开始
    public static final int START_EXAM = 2;//正在考试
}
