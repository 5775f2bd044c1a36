/*
 * Field-less signal event asking the message list to refresh friend details.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：刷新消息列表中朋友的信息
 */
public class UpdateFriendDesInMessageListEvent extends BaseEvent {
    public UpdateFriendDesInMessageListEvent() {
    }
}
