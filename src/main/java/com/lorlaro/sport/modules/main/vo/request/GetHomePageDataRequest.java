/*
 * Request type with no fields of its own; it relies entirely on BaseRequest.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetHomePageDataRequest extends BaseRequest {
}
