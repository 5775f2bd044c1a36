/*
 * Logout reply that only adds constructors; the two-argument one passes message and status up to
 * CallbackBaseResponse.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class LogoutResponse extends CallbackBaseResponse {
    public LogoutResponse() {
    }

    public LogoutResponse(String message, int status) {
        super(message, status);
    }
}
