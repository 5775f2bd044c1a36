/*
 * Event carrying a type code that chooses which red-dot badges get refreshed.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class RefreshParentZoneRedEvent extends BaseEvent {
    public int type;   //1:刷新此身份下 所有角色 的红点
    public RefreshParentZoneRedEvent(int type){
        this.type = type;
    }
}
