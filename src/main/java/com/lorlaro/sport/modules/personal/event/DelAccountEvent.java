/*
 * Event wrapping an AccountBean given at construction; the reference is kept as passed, not
 * copied.
 */
package com.lorlaro.sport.modules.personal.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.personal.beans.AccountBean;

public class DelAccountEvent extends BaseEvent {

    public AccountBean data;

    public DelAccountEvent(AccountBean data){
        this.data =data;
    }
}
