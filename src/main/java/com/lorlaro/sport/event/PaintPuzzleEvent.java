/*
 * Event carrying the current piece order, as a list of integers, for the puzzle test at testIndex.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

import java.util.List;

public class PaintPuzzleEvent extends BaseEvent {
    public List<Integer> sortList;
    public int testIndex;

    /**
     * sortList is kept by reference, not copied.
     */
    public PaintPuzzleEvent(List<Integer> sortList, int testIndex) {
        this.sortList = sortList;
        this.testIndex = testIndex;
    }
}
