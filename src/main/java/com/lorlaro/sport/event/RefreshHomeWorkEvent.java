/*
 * Event carrying a date index and an optional category type for homework refreshes.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：存算相关教师的刷新事件
 * 只有按时间排序时，有dateindex字段，入参是0，代表外层跟随事件触发的刷新，1代表按时间排序的上一周，2代表按时间排序的下一周
 * 还有存算分类的刷新，数量不多
 */
public class RefreshHomeWorkEvent extends BaseEvent{

    public int dateIndex;
    public int type;

    /**
     * The single-argument form leaves type at 0, so receivers cannot tell it apart from an
     * explicit 0.
     */
    public RefreshHomeWorkEvent(int index) {
        this.dateIndex = index;
    }

    public RefreshHomeWorkEvent(int dateIndex,int type) {
        this.dateIndex = dateIndex;
        this.type = type;
    }

}
