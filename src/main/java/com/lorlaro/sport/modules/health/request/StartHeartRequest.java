/*
 * Request body holding wenjuan_id and a boxed record_id that stays null until set.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class StartHeartRequest extends BaseRequest {

    public String wenjuan_id;
    public Integer record_id;

}
