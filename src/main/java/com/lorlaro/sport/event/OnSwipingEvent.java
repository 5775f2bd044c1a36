/*
 * Event holding the SwipeView being swiped, stored as-is in a public mutable field.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.common.views.SwipeView;

public class OnSwipingEvent extends BaseEvent {
    public SwipeView swipeView;

    public OnSwipingEvent(SwipeView swipeView){
        this.swipeView = swipeView;
    }
}
