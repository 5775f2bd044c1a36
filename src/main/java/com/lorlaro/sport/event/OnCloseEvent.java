/*
 * Event that carries the SwipeView given at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.common.views.SwipeView;

public class OnCloseEvent extends BaseEvent {
    public SwipeView swipeView;

    /**
     * The view reference stays reachable for as long as the event is referenced.
     */
    public OnCloseEvent(SwipeView swipeView) {
        this.swipeView = swipeView;
    }
}
