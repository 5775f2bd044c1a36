/*
 * Contract for sending user feedback; FeedbackModelImpl fulfils it with a GET and reports through
 * the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.vo.request.FeedbackRequest;

public interface IFeedbackModel {
    void submitFeedback(FeedbackRequest request, TransactionListener listener);
}
