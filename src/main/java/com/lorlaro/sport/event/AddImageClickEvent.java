/*
 * Event type with no fields of its own; only its class identifies it.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class AddImageClickEvent extends BaseEvent {
}
