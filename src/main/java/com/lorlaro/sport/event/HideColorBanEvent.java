/*
 * Event that carries one int, test_index, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class HideColorBanEvent extends BaseEvent {
    public int test_index;

    public HideColorBanEvent(int test_index) {
        this.test_index = test_index;
    }
}
