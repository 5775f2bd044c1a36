/*
 * Event object carrying one HealthErrorBean in a field named tag_name.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthErrorBean;

public class ScrollToCheckErrorUploadEvent extends BaseEvent {

    public HealthErrorBean tag_name;

    /**
     * Stores the reference directly; nothing here rejects null.
     */
    public ScrollToCheckErrorUploadEvent(HealthErrorBean tag_name) {
        this.tag_name = tag_name;
    }
}
