/*
 * Carries a completion flag and an int position in public fields.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:完成七天输入密码  通知列表更新数据
 */


public class FinishQiTianEvent extends BaseEvent {
    /**
     * The only constructor assigns both fields, so these initializers of false and 0 never survive
     * construction.
     */
    public boolean is_complete  = false;
    public int position = 0;
    public FinishQiTianEvent(boolean is_complete, int position){
        this.is_complete = is_complete;
        this.position = position;
    }
}
