package com.lorlaro.sport.event.parents;

import com.lorlaro.sport.base.BaseEvent;

/**
 * 解绑孩子
 */
public class UnboundChildEvent extends BaseEvent {
}
