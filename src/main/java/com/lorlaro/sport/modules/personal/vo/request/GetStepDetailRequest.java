/*
 * Request with two int fields, steps and time, both zero until assigned.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetStepDetailRequest extends BaseRequest{
    public int steps;
    public int time;
}
