/*
 * Event with no fields, so its class alone is the signal it carries.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class GoToHealthPlanEvent extends BaseEvent {


}
