/*
 * Int codes for who sent a message; END_MSG is 99, set well apart from codes 1 to 3.
 */
package com.lorlaro.sport.modules.health.bean;

public class RtcUserType {
    public static final int DOC_MSG = 1;
    public static final int MINE_MSG = 2;
    public static final int SYS_MSG = 3;
    public static final int END_MSG = 99;
}
