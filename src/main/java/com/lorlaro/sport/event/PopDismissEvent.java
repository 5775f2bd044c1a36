/*
 * Field-less event whose class alone signals that a popup was dismissed.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：老师：重击榜弹框消失
 */
public class PopDismissEvent extends BaseEvent{
    public PopDismissEvent() {
    }

}
