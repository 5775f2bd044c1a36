/*
 * Request body carrying a mobile number, a code and an int type, all set by the constructor into
 * public fields.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CheckYzmRequest extends BaseRequest {

    public CheckYzmRequest(String mobile, String code, int type) {
        this.mobile = mobile;
        this.code = code;
        this.type = type;
    }

    public String mobile;
    public String code;
    public int type;
}
