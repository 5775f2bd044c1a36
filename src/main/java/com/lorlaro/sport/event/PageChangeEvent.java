/*
 * Event carrying the page number that became current after a change.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PageChangeEvent extends BaseEvent {
    public int currentPage;
    public PageChangeEvent(int currentPage){
        this.currentPage = currentPage;
    }
}
