/*
 * Event that carries a UDPMessage, plus an optional int type.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.common.UDPMessage;

public class NewFriendEvent extends BaseEvent {
    public UDPMessage udpMessage;
    public int type;

    /**
     * The one-argument form leaves type at 0.
     */
    public NewFriendEvent(UDPMessage udpMessage) {
        this.udpMessage = udpMessage;
    }

    /**
     * Stores both values; the message reference is kept, not copied.
     */
    public NewFriendEvent(UDPMessage udpMessage, int type) {
        this.udpMessage = udpMessage;
        this.type = type;
    }
}
