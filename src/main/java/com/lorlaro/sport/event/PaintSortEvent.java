/*
 * Event carrying the current item order, as a list of integers, for the sort test at testIndex.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

import java.util.List;

public class PaintSortEvent extends BaseEvent {
    public List<Integer> sortList;
    public int testIndex;

    /**
     * sortList is kept by reference, not copied.
     */
    public PaintSortEvent(List<Integer> sortList, int testIndex) {
        this.sortList = sortList;
        this.testIndex = testIndex;
    }
}
