/*
 * Response type adding no fields, so callers get only what BaseResponse holds.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

public class GetHHMultiResultResponse extends BaseResponse {
}
