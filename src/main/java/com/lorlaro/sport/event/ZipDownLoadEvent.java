/*
 * Field-less signal event about a zip download.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ZipDownLoadEvent extends BaseEvent {
    public ZipDownLoadEvent() {
    }
}
