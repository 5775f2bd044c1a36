/*
 * Event that carries a list position and the un_code string.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:闯关更多列表点击事件
 */
public class ChuangguanItemClickEvent extends BaseEvent {
    public int position;
    public String un_code;

    /**
     * Both values are stored unchecked, so un_code may be null.
     */
    public ChuangguanItemClickEvent(int position, String un_code) {
        this.position = position;
        this.un_code = un_code;
    }
}
