/*
 * Plain event holding two views and a position; it does not extend BaseEvent.
 */
package com.lorlaro.sport.event;

import android.view.View;

public class OnChatItemLongClickEvent {
    public View parent;
    public View focusedView;
    public int position;

    /**
     * Both view references are stored as given, with no null checks.
     */
    public OnChatItemLongClickEvent(View parent, View focusedView, int position) {
        this.parent = parent;
        this.focusedView = focusedView;
        this.position = position;
    }
}
