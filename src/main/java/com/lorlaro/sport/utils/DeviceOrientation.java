package com.lorlaro.sport.utils;

/**
 * 手机的摆放方向
 */
public enum DeviceOrientation {
    /** 竖直 */
    PORTRAIT,
    /** 横放 */
    LANDSCAPE,
    /** 平放（屏幕朝上或朝下） */
    FLAT
}
