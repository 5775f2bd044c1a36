/*
 * Event without fields; its class alone is the whole message.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class RefreshHealthPlanEvent extends BaseEvent {

}
