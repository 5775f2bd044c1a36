/*
 * Declares a single callback that receives a FeedbackResponse and no separate error method.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.FeedbackResponse;

public interface IFeedbackView extends IBaseView {
    void submitFeedbackCallback(FeedbackResponse response);
}
