/*
 * Event carrying one public dont_change flag; the no-arg constructor leaves it at false.
 */
package com.lorlaro.sport.modules.personal.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChangeAccountSuccessEvent extends BaseEvent {

    public boolean dont_change;

    //不切换，只刷新
    public ChangeAccountSuccessEvent(){

    }

    //true 不切换，false 切换
    public ChangeAccountSuccessEvent(boolean dont_change){
        this.dont_change=dont_change;
    }
}
