/*
 * Feedback reply that adds no fields of its own to CallbackBaseResponse.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class FeedbackResponse extends CallbackBaseResponse {
}
