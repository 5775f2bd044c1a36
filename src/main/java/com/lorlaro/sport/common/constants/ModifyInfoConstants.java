/*
 * Codes for which profile field is being edited. They run 0x01 through 0x07, then jump to 0x09 for
 * account binding.
 */
package com.lorlaro.sport.common.constants;

public class ModifyInfoConstants {
    /**
     * 修改姓名
     */
    public static final int MODIFY_NAME = 0x01;
    /**
     * 修改性别
     */
    public static final int MODIFY_SEX = 0x02;
    /**
     * 修改头像
     */
    public static final int MODIFY_HEAD = 0x03;
    /**
     * 修改学校
     */
    public static final int MODIFY_SCHOOL = 0x04;
    /**
     * 修改学号
     */
    public static final int MODIFY_STUDENT_NO = 0x05;
    /**
     * 修改学期
     */
    public static final int MODIFY_TERM_SEMESTER = 0x06;
    /**
     * 修改老师
     */
    public static final int MODIFY_TEACHER = 0x07;
    /**
     * 绑定账号
     */
    public static final int MODIFY_BIND_ACCOUNT = 0x09;
}
