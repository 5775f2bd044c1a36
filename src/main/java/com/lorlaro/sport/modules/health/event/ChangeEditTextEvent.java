/*
 * A BaseEvent subclass with no fields, so only its type carries meaning.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChangeEditTextEvent extends BaseEvent {

    public ChangeEditTextEvent( ) {

    }
}
