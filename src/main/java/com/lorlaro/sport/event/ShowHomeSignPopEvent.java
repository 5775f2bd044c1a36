/*
 * Field-less signal event whose class alone triggers the sign-in popup.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：显示教师首页签到弹框
 */
public class ShowHomeSignPopEvent extends BaseEvent{
    public ShowHomeSignPopEvent() {
    }
}
