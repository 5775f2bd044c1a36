/*
 * Two homework category codes, 0 and 1.
 */
package com.lorlaro.sport.common.constants;

/**
 * <p>
 * 作业类别定义
 *
 */

public class HomeWorkType {
    public static final int GENERALHOMEWORK = 0x00;  //普通作业
    public static final int WEEKHOMEWORK = 0x01;     //期中/期末作业
}
