/*
 * Event that carries five int values, including three indexes, a color and a size.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChooseColorEnent extends BaseEvent {
    public int test_index;
    public int image_index;
    public int color_index;
    public int color;
    public int size;

    /**
     * Stores all five ints unchanged; the indexes are not checked against any range.
     */
    public ChooseColorEnent(int test_index, int image_index, int color_index, int color, int size) {
        this.test_index = test_index;
        this.image_index = image_index;
        this.color_index = color_index;
        this.color = color;
        this.size = size;
    }
}
