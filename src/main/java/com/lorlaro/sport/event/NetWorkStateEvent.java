/*
 * Event carrying a network state flag; unlike its neighbours, it does not extend BaseEvent.
 */
package com.lorlaro.sport.event;

/**
 * 网络状态改变通知
 */

public class NetWorkStateEvent {
    public NetWorkStateEvent(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk;
}
