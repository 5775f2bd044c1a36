/*
 * Event pairing a clicked list position with a vertical screen coordinate for placing a comment
 * box.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ParentCommentEvent extends BaseEvent {
    public int position; //当前点击位置
    public int y;  //点击出现评论框的y轴
    public ParentCommentEvent(int position,int y){
        this.position = position;
        this.y = y;
    }
}
