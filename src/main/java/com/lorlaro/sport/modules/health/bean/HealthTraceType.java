/*
 * Five string constants that name health trace item kinds; the string values themselves act as the
 * keys.
 */
package com.lorlaro.sport.modules.health.bean;

public class HealthTraceType {
    public static final String TIZHONG = "tizhong";
    public static final String SHENTI = "shenti";
    public static final String TIWEN = "tiwen";
    public static final String SHILI = "shili";
    public static final String SHANGBAO = "shangbao";

}
