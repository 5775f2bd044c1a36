/*
 * Field-less signal event asking for the parent zone red dot to show.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShowParentZoneRedEvent extends BaseEvent {
    public ShowParentZoneRedEvent() {
    }
}
