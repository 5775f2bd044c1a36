/*
 * Event wrapping an Android Bundle of rhythm data, passed by reference.
 */
package com.lorlaro.sport.event;

import android.os.Bundle;

import com.lorlaro.sport.base.BaseEvent;

public class RhythmDataEvent extends BaseEvent {
    public Bundle bundle;
    public RhythmDataEvent(Bundle bundle){
        this.bundle = bundle;
    }
}
