/*
 * Holds one page in two separate list fields; a field that was never filled stays null, so callers
 * check the getter they use.
 */
package com.lorlaro.sport.common.retrofit.entity;

import java.util.List;

/**
 * 分页数据：接口按不同字段返回列表，info 或 list
 */
public class PageEntity<T> {
    private List<T> info;
    private List<T> list;

    public List<T> getInfo() {
        return info;
    }

    public List<T> getList() {
        return list;
    }
}
