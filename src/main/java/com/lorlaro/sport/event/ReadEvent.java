/*
 * Field-less event whose class alone carries the read signal.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ReadEvent extends BaseEvent {
    public ReadEvent() {
    }
}
