/*
 * Event whose three constructors fill different subsets of its fields. Any field a constructor
 * does not set keeps its Java default.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class FillColorEvent extends BaseEvent {
    public int index;
    public int test_index;
    public int answer_index;
    public String color;
    public int size;

    /**
     * Only index and color are set, so test_index, answer_index and size stay 0.
     */
    public FillColorEvent(int index, String color) {
        this.index = index;
        this.color = color;
    }
     /**
      * Leaves answer_index and size at 0.
      */
     public FillColorEvent(int test_index ,int index, String color) {
        this.test_index = test_index;
        this.index = index;
        this.color = color;
    }

    /**
     * Sets every field. Note that size comes before color here, while the field order differs.
     */
    public FillColorEvent(int test_index, int index, int answer_index, int size, String color) {
        this.test_index = test_index;
        this.index = index;
        this.answer_index = answer_index;
        this.size = size;
        this.color = color;
    }
}
