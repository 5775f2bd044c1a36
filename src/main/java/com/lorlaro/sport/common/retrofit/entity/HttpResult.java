/*
 * Generic envelope for one API response; each getter only returns its public field, and callers
 * may also read or assign the fields directly.
 */
package com.lorlaro.sport.common.retrofit.entity;

/**
 * 接口统一返回：code 为 0 表示成功，msg 为提示，data 为数据
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
