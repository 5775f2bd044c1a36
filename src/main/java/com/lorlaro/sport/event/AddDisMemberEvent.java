/*
 * Event subclass of BaseEvent with no fields; only its class identifies it.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class AddDisMemberEvent extends BaseEvent {
}
