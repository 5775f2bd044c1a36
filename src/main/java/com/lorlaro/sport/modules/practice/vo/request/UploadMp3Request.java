/*
 * Adds no fields or methods to BaseRequest; it only gives the request its own type.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadMp3Request extends BaseRequest {
}
