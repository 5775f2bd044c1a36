/*
 * Event without fields; only its class conveys meaning to receivers.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class PublishZoneEvent extends BaseEvent {


}
