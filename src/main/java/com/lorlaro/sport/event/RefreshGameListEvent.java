/*
 * Field-less signal event; receivers distinguish it by its class.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：刷新游戏列表，下载完毕后的状态需要在游戏列表中显示，所以刷新游戏列表
 */
public class RefreshGameListEvent extends BaseEvent{
    public RefreshGameListEvent() {
    }
}
