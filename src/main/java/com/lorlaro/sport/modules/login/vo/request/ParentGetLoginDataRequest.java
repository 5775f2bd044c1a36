/*
 * Request carrier whose one field, mobile, is set only through the constructor, because no empty
 * constructor exists.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class ParentGetLoginDataRequest extends BaseRequest {
    public String mobile;

    public ParentGetLoginDataRequest(String mobile) {
        this.mobile = mobile;
    }
}
