/*
 * Integer codes for database operations: insert 0, delete 1, update 2, load 4.
 */
package com.lorlaro.sport.common.constants;

/**
 * description：数据库xUtils 操作 对应的code
 */

public class DBHandlerCode {
    public static final int INSERT = 0x0;
    public static final int DELETE = INSERT + 1;
    public static final int UPDATE = INSERT + 2;
    public static final int LOAD = INSERT + 4;

}
