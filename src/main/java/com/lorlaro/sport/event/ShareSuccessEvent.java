/*
 * Marker event with no fields; only its class sets it apart.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShareSuccessEvent extends BaseEvent {
}
