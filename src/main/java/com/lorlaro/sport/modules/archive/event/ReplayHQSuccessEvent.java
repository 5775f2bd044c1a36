/*
 * Event with no fields; receivers react to its class alone.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class ReplayHQSuccessEvent extends BaseEvent {

}
