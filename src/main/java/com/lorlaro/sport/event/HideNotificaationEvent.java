/*
 * Event carrying an int type. The constants 1 to 5 give names to type values, but the constructor
 * stores any int without checking it against them.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class HideNotificaationEvent extends BaseEvent {

    public HideNotificaationEvent(int type) {
        this.type = type;
    }

    public static final int TYPE_HOMEPAGE = 1;
    public static final int TYPE_IM = 2;
    public static final int TYPE_Friend_ADD = 3;//添加好友了
    public static final int TYPE_Friend_Agree =4;//同意添加好我
    public static final int TYPE_Friend_DISAgree =5;//拒绝验证
    public int type;
}
