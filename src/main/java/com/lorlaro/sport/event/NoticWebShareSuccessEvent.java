/*
 * Event with no fields, so its type alone carries the signal.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class NoticWebShareSuccessEvent extends BaseEvent {
    public NoticWebShareSuccessEvent() {
    }
}
