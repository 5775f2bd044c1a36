/*
 * Sign-in request carrying only the fields inherited from BaseRequest.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class DaySignRequest extends BaseRequest {

}
