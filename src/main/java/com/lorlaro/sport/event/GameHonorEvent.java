/*
 * Event that carries three honor strings, all set together.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class GameHonorEvent  extends BaseEvent {
    public String honor_name;
    public String honor_icon;
    public String honor_sub_id;

    /**
     * Stores each string as given, so any of them may be null.
     */
    public GameHonorEvent(String honor_name, String honor_icon, String honor_sub_id) {
        this.honor_name = honor_name;
        this.honor_icon = honor_icon;
        this.honor_sub_id = honor_sub_id;
    }
}
