/*
 * Response type that adds nothing to BaseResponse, so only the inherited fields apply.
 */
package com.lorlaro.sport.modules.login.vo.response;

import com.lorlaro.sport.base.BaseResponse;

public class CompatibleStudentNoResponse extends BaseResponse {
}
