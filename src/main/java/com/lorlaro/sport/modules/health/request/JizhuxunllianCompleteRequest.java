/*
 * Carries the record_id of a completion request; it is 0 until assigned.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class JizhuxunllianCompleteRequest extends BaseRequest {
    /**
     * record_id
     * */
    public int record_id;
}
