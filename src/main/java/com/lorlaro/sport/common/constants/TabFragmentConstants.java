/*
 * Bottom-tab indices that run consecutively from 0 to 3. FRAGMENTINTENT is the intent key that
 * carries one of them.
 */
package com.lorlaro.sport.common.constants;

public class TabFragmentConstants {
    /**
     * 首页
     */
    public final static int TAB_HOME = 0;
    /**
     * 社区
     */
    public final static int TAB_COMMUNICATION = 1;
    /**
     * PK
     */
    public final static int TAB_PK = 2;
    /**
     * 个人中心
     */
    public final static int TAB_PERSONAL = 3;
    /**
     * intent名字
     */
    public static final String FRAGMENTINTENT = "fragmentIntent";
}
