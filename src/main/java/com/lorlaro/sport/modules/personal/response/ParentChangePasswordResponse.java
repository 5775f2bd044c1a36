/*
 * Response type for the parent password change; it adds nothing to BaseResponse.
 */
package com.lorlaro.sport.modules.personal.response;

import com.lorlaro.sport.base.BaseResponse;

public class ParentChangePasswordResponse extends BaseResponse {
}
