/*
 * Password change reply that only adds constructors; the two-argument one forwards message and
 * status to CallbackBaseResponse.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class ModifyPasswordResponse extends CallbackBaseResponse {

    public ModifyPasswordResponse(String message, int status) {
        super(message, status);
    }

    public ModifyPasswordResponse() {
    }
}
