/*
 * Adds no members, so all its content comes from BaseResponse.
 */
package com.lorlaro.sport.modules.login.vo.response;

import com.lorlaro.sport.base.BaseResponse;

public class ResetPasswordResponse extends BaseResponse {

}
