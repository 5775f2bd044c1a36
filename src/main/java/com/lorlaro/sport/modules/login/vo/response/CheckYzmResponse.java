/*
 * Adds no members, so everything it carries comes from BaseResponse.
 */
package com.lorlaro.sport.modules.login.vo.response;

import com.lorlaro.sport.base.BaseResponse;

public class CheckYzmResponse extends BaseResponse {

}
