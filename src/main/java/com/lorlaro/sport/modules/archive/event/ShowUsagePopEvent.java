/*
 * Event object holding an Android View.
 */
package com.lorlaro.sport.modules.archive.event;

import android.view.View;

import com.lorlaro.sport.base.BaseEvent;

public class ShowUsagePopEvent extends BaseEvent {


    /**
     * This field is package-private, so only classes in this package can read it.
     */
    View view;

    public ShowUsagePopEvent(View view) {
        this.view = view;
    }



}
