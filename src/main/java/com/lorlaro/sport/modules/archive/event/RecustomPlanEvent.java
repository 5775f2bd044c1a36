/*
 * Event without fields; its class is the whole message it carries.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class RecustomPlanEvent extends BaseEvent {

}
