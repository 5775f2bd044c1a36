/*
 * Field-less signal event asking appreciation views to refresh.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class RefreshAppreciationEvent extends BaseEvent {
    public RefreshAppreciationEvent() {
    }
}
