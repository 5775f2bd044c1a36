/*
 * Event carrying one flag, isSuccessful, set by its constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class BuyPackageEvent extends BaseEvent {
    public BuyPackageEvent(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public boolean isSuccessful;
}
