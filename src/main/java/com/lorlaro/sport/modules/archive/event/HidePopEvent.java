/*
 * Field-free event; nothing but its class reaches the receiver.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class HidePopEvent extends BaseEvent {


}
