/*
 * Event carrying a list of strings, held by reference, for items removed from offline storage.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

import java.util.List;

public class RemovedFromOfflineEvent extends BaseEvent {
    public RemovedFromOfflineEvent(List<String> ds) {
        this.ds = ds;
    }

    public List<String> ds;
}
