/*
 * A BaseResponse subtype that adds no fields of its own.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

public class StudentArchivesResponse extends BaseResponse {

}
