/*
 * Carries an int type code, with optional cur and totle ints.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class RelaxMusicProgressEvent extends BaseEvent {
    public int type;//0-下一首   1-上一首    2-进度改变
    public int cur;
    public int totle;

    /**
     * Leaves cur and totle at 0. By the field comment, only the three-argument form suits type 2,
     * the progress change.
     */
    public RelaxMusicProgressEvent(int type) {
        this.type = type;
    }

    public RelaxMusicProgressEvent(int type, int cur, int totle) {
        this.type = type;
        this.cur = cur;
        this.totle = totle;
    }
}
