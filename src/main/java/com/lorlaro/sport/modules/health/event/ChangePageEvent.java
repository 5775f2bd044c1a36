/*
 * Carries two int positions, the previous one and the new one, in public mutable fields.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChangePageEvent extends BaseEvent{
    public int old_position;//老的position
    public int position;

    /**
     * The previous position comes first in the arguments and the new one second, matching the
     * field names.
     */
    public ChangePageEvent( int old_position,int position) {
        this.old_position = old_position;
        this.position = position;
    }
}
