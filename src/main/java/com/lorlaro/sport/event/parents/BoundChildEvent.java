package com.lorlaro.sport.event.parents;

import com.lorlaro.sport.base.BaseEvent;

/**
 * 绑定孩子
 */
public class BoundChildEvent extends BaseEvent {
}
