/*
 * Event object carrying the SwipeView reference that a listener reads from the public field.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.common.views.SwipeView;

public class OnOpenEvent extends BaseEvent {
    public SwipeView swipeView;

    public OnOpenEvent(SwipeView swipeView){
        this.swipeView = swipeView;
    }
}
