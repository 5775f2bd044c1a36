/*
 * Unsubscribe reply that adds no fields to BaseResponse.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.BaseResponse;

public class UnsubscribeResponse extends BaseResponse {
}
