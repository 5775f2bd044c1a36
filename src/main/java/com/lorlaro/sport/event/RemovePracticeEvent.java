/*
 * Field-less signal event announcing that a practice item was removed.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class RemovePracticeEvent extends BaseEvent {
    public RemovePracticeEvent() {
    }
}
