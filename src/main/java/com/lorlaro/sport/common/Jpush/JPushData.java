/*
 * Read-only holder for a push message's extra field, where data is a further JSON string whose
 * shape depends on code.
 */
package com.lorlaro.sport.common.Jpush;

/**
 * 推送附加字段 extra：{"code":..,"uri":..,"data":".."}，data 为 JSON 字符串
 */
public class JPushData {
    private int code;
    private String uri;
    private String data;

    public int getCode() {
        return code;
    }

    public String getUri() {
        return uri;
    }

    public String getData() {
        return data;
    }
}
