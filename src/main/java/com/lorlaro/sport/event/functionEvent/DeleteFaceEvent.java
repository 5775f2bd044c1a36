package com.lorlaro.sport.event.functionEvent;

import com.lorlaro.sport.base.BaseEvent;

/**
 * 删除人脸事件
 */
public class DeleteFaceEvent extends BaseEvent {
}
