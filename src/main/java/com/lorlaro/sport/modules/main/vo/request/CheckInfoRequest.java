/*
 * Request type with no fields of its own; everything it carries comes from BaseRequest.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CheckInfoRequest extends BaseRequest {
}
