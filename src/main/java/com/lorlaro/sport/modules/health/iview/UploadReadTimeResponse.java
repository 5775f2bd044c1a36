/*
 * Response type that adds nothing to BaseResponse; the success callback of UploadReadTimeView
 * receives it.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;

public class UploadReadTimeResponse extends BaseResponse {
}
