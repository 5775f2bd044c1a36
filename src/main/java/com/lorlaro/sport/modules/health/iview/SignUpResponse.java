/*
 * Adds nothing to BaseResponse; it gives SignUpView's callback its own response type.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;

public class SignUpResponse extends BaseResponse {

}
