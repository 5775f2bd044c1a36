/*
 * Event that carries three ints: done, add_gold and del_num.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class DelErrorEvent extends BaseEvent {
    public int done;
    public int add_gold;
    public int del_num;

    /**
     * The no-argument form leaves done, add_gold and del_num all at 0.
     */
    public DelErrorEvent() {
    }

    public DelErrorEvent(int done, int add_gold, int del_num) {
        this.done = done;
        this.add_gold = add_gold;
        this.del_num = del_num;
    }
}
