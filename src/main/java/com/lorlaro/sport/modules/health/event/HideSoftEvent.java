/*
 * Carries one int index. The constructor parameter cur_index is stored into the field
 * cur_test_index, and no range check is made.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 关闭键盘
 */

public class HideSoftEvent extends BaseEvent {
    public int cur_test_index;
    public HideSoftEvent(int cur_index){

        this.cur_test_index=cur_index;
    }
}
