package com.lorlaro.sport.event.functionEvent;

import com.lorlaro.sport.base.BaseEvent;

/**
 * 检查是否有新朋友
 */

public class CheckNewFriendEvent extends BaseEvent {
}
