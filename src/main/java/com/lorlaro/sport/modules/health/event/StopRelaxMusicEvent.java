/*
 * Empty BaseEvent subclass; the event's type alone is the whole message.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class StopRelaxMusicEvent extends BaseEvent {
}
