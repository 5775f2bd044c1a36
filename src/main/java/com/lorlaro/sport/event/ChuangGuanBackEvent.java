/*
 * Event that carries three ints set together by its only constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:闯关更多列表返回事件
 */
public class ChuangGuanBackEvent extends BaseEvent {
    public int cur_sort;
    public int tid;
    public int level_id;

    public ChuangGuanBackEvent(int cur_sort, int tid, int level_id) {
        this.cur_sort = cur_sort;
        this.tid = tid;
        this.level_id = level_id;
    }
}
