/*
 * Event whose type field is meant to hold one of the two constants declared here.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChooseErrorPracticeEvent extends BaseEvent {
    public int type;
    public final static int CHOOSED = 1;
    public final static int CANCLE_CHOOSE = 2;

    /**
     * Any int is accepted, not only CHOOSED (1) or CANCLE_CHOOSE (2).
     */
    public ChooseErrorPracticeEvent(int type) {
        this.type = type;
    }

}
