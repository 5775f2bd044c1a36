/*
 * Training category codes. TYPE_ALL (0x03) is numerically TYPE_MUSIC | TYPE_PAINTING (0x01 |
 * 0x02), and TYPE_NONE is 0.
 */
package com.lorlaro.sport.common.constants;

public class PracticeType {
    public static final int TYPE_NONE = 0x00;

    /**
     * 音乐培训类
     */
    public static final int TYPE_MUSIC = 0x01;

    /**
     * 美术培训类
     */
    public static final int TYPE_PAINTING = 0x02;

    /**
     * 所有培训类
     */
    public static final int TYPE_ALL = 0x03;
}
