/*
 * Request with two public int fields, both zero until assigned, and a sex string.
 */
package com.lorlaro.sport.modules.personal.request;

import com.lorlaro.sport.base.BaseRequest;

public class UpdateInfoRequest extends BaseRequest{
    public int sg;
    public int tz;

    public String sex;
}
