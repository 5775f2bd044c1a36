/*
 * A BaseEvent subclass with no fields, so only its type carries meaning.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新问题咨询
 */

public class RefreshMineConsultEvent extends BaseEvent {
    public RefreshMineConsultEvent(){

    }
}
