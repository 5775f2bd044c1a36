/*
 * Event carrying three ints: shareId, shareUId and shareType.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShareNeedInfoEvent extends BaseEvent {
    public int shareId;
    public int shareUId;
    public int shareType;

    /**
     * All three parameters are int, so swapping them compiles without error; keep the declared
     * order.
     */
    public ShareNeedInfoEvent(int shareId, int shareUId, int shareType) {
        this.shareId = shareId;
        this.shareUId = shareUId;
        this.shareType = shareType;
    }
}
