/*
 * BaseEvent carrying height and weight as strings, kept as given with no parsing or units.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class UpdateHeightWeightEvent extends BaseEvent {

    public String height;
    public String weight;

    public UpdateHeightWeightEvent(String height, String weight){
        this.height = height;
        this.weight = weight;
    }
}
