/*
 * Event carrying one boolean that tells zone pages whether a refresh is starting or has finished.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ZoneRefreshStatusEvent extends BaseEvent {
    /**
     *  true:刷新开始，false:刷新完成 (用于下拉刷新完成后代替刷新按钮，页面刷新完成调用)
     */
    public boolean canRefresh = false;     //true:刷新开始，false:刷新完成 (用于下拉刷新完成后代替刷新按钮，页面刷新完成调用)

    public ZoneRefreshStatusEvent(boolean canRefresh){
        this.canRefresh = canRefresh;
    }


}
