/*
 * Response for deleting a post; it adds no fields to BaseResponse.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

public class DelArchivesResponse extends BaseResponse {
}
