/*
 * Event that carries one string, urlPath, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class DownCollectionEvent extends BaseEvent {
    public String urlPath;
    public DownCollectionEvent(String urlPath) {
        this.urlPath = urlPath;
    }
}
