/*
 * Request with one int target field, zero until it is assigned.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class StepTargetRequest extends BaseRequest{
    public int target;
}
