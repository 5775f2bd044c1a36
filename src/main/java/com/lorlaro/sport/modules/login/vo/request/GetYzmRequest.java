/*
 * Request carrier pairing a mobile with an int type, where the constructor stores userName as
 * mobile.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetYzmRequest extends BaseRequest {

    public GetYzmRequest(String userName,int type) {
        mobile = userName;
        this.type = type;
    }

    /**
     * Leaves mobile null and type at 0 until they are assigned.
     */
    public GetYzmRequest(){

    }
    public String mobile;
    public int type;
}
