/*
 * Has an empty body, so it holds only what BaseResponse holds.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;

public class GetReviewQuestionResponse extends BaseResponse {

}
