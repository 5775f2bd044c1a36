/*
 * Event wrapping one UDPMessage from the common package.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.common.UDPMessage;

/**
 * Desc: udp数据事件
 */
public class UDPEvent extends BaseEvent {
    public UDPMessage udpMessage;

    public UDPEvent(UDPMessage udpMessage) {
        this.udpMessage = udpMessage;
    }

    /**
     * Leaves udpMessage null, so receivers must handle that case.
     */
    public UDPEvent() {
    }
}
