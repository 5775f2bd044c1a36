/*
 * Request with no fields of its own beyond BaseRequest.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetCustomHealthPlanRequest extends BaseRequest {
}
