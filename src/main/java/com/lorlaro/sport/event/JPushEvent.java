/*
 * Event with four public string fields and only the default constructor, so each field starts null
 * until assigned.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class JPushEvent extends BaseEvent {

    public String title;
    public String content;
    public String ticker;
    public String data;
}
