/*
 * String keys for locally stored settings, such as first-open flags, vision-test choices, a
 * calibration value and login state.
 */
package com.lorlaro.sport.common.constants;

public class SpConstants {

    public static final String JZCW_FIRST_OPEN = "JZCW_FIRST_OPEN";
    /**
     * Most keys here equal their constant name or a lower-case form of it, but this key's text is
     * "0". Any other setting stored under "0" would read and write the same entry.
     */
    public static final String JZCW_MODE = "0";
    public static final String TZC_FIRST_OPEN = "tzc_first_open";
    public static final String VISION_CHECK_DISTANCE = "VISION_DISTANCE";
    public static final String VISION_CHECK_TIME = "VISION_CHECK_TIME";
    public static final String VISION_MODE = "VISION_MODE";
    public static final String VISION_CHECK_FASTMODE = "VISION_CHECK_FASTMODE";
    public static final String LYYS_BIND_FIAST = "LYYS_BIND_FIAST";
    // 本地设置项
    public static final String VERSION = "version";
    // 校准值
    public static final String CalibrationPitch= "CalibrationPitch";

    // 是否首次进入应用
    public static final String IS_FIRST = "is_first";
    // 是否首次登录应用
    public static final String IS_LOGIN = "IS_LOGIN";
    // 单双模式切换接口
    public static final String IS_FLAVORS_URL = "IS_FLAVORS_URL";
}
