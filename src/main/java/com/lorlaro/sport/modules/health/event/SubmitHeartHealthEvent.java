/*
 * BaseEvent carrying two int ids, set together by the two-argument constructor.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class SubmitHeartHealthEvent extends BaseEvent {

    public int record_id ;

    public int smart_id ;

    public SubmitHeartHealthEvent(int record_id,  int smart_id){
        this.record_id = record_id;
        this.smart_id = smart_id;
    }

    /**
     * Leaves both ids at Java's default of zero.
     */
    public SubmitHeartHealthEvent(){

    }
}
