/*
 * Analysis entry codes from 1000 to 1008. They never overlap the 1-to-12 codes in
 * ComeInTypeConstants, so the two sets cannot be mistaken for each other.
 */
package com.lorlaro.sport.common.constants;

public class ToAyalysisTypeConstants {
    /**
     * PRACTICE is 1000 and PERFORMANCE is 1001, so the values do not follow the order in which
     * they are declared.
     */
    public static final int PERFORMANCE = 1001;
    public static final int PRACTICE = 1000;
    public static final int HOMEWORK = 1002;
    public static final int SIMULATION = 1003;
    public static final int RECORD_PRACTICE = 1004;
    public static final int RECORD_SIMULATION = 1005;
    public static final int PRIMARY = 1006;
    public static final int RECORD_HOMEWORK = 1007;
    public static final int REVIEW = 1008;

}
