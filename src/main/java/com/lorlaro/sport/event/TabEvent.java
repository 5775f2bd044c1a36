/*
 * Event carrying one tab number as an int.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class TabEvent extends BaseEvent {
    public int tab;
    public TabEvent(int tab){
        this.tab = tab;
    }
}
