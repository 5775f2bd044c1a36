package com.lorlaro.sport.event.parents;

import com.lorlaro.sport.base.BaseEvent;

/**
 * 获取登录后的  家长的相关数据
 */
public class GetLoginDataEvent extends BaseEvent {
}
