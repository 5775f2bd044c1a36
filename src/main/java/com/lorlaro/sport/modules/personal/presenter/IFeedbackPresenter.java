/*
 * Contract for submitting feedback; the result reaches the view, not the caller.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.modules.personal.vo.request.FeedbackRequest;

public interface IFeedbackPresenter {
    void submitFeedback(FeedbackRequest request);
}
