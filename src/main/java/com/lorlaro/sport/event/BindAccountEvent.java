/*
 * Event type with no fields of its own beyond BaseEvent.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class BindAccountEvent extends BaseEvent {
}
