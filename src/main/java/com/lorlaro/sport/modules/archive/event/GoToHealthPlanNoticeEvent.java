/*
 * Event with no fields; receivers can tell it apart only by its class.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class GoToHealthPlanNoticeEvent extends BaseEvent {


}
