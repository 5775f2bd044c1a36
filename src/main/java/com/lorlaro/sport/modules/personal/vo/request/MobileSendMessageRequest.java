/*
 * Same three fields as BindPhoneRequest, but with no constructors or setters.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class MobileSendMessageRequest extends BaseRequest{
    public String phone;
    public String code;
    public int step;
}
