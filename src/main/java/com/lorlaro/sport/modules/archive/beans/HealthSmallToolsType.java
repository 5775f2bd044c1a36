/*
 * Five int tool type codes; the first two are 1 and 2, and the last three run from 30 to 32.
 */
package com.lorlaro.sport.modules.archive.beans;

public class HealthSmallToolsType {
    public static final int BMI_TOOLS = 1;
    public static final int VITAL_CAPACITY_TOOLS =2;
    public static final int NAKED_VISION_TOOLS =30;//裸眼视力
    public static final int BLOOD_PRESSURE_TOOLS = 31;//血压
    public static final int HEART_RATE_TOOLS = 32;//脉搏
}
