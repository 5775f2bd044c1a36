/*
 * Response for the end request; it adds nothing to BaseResponse.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

public class EndHQResponse extends BaseResponse {
}
