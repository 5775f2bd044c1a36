/*
 * Event reporting a set of selected option indexes for the question at index, with an extra type
 * code.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

import java.util.Set;

public class OptionSelectedEvent extends BaseEvent{
    public OptionSelectedEvent(int index, Set<Integer> option_index,int type) {
        this.index = index;
        this.option_index = option_index;
        this.type = type;
    }

    //题目位置
    public int index;
    //选项位置
    public Set<Integer> option_index;

    public int type;

    /**
     * Leaves index and type at 0 and option_index null until a caller assigns them.
     */
    public OptionSelectedEvent() {
    }
}
