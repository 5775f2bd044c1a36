/*
 * Event carrying a list position plus a type flag that selects whether content closes or opens.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class OpenOrColseParentTaskEvent extends BaseEvent{
    public int position;
    public int type; //0:关闭展开内容，1：打开隐藏内容
    public OpenOrColseParentTaskEvent(int position,int type){
        this.position = position;
        this.type = type;
    }
}
