/*
 * Plain int codes 1 to 3, one per verification-code purpose.
 */
package com.lorlaro.sport.common.constants;

/**
 * 验证码类型
 */
public class YzmType {
    public static final int REGIST = 1;
    public static final int FIND = 2;
    public static final int MODIFY = 3;
}
