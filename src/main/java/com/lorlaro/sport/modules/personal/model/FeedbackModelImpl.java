/*
 * Implements IFeedbackModel by sending the feedback request as a GET to the fixed feedback
 * endpoint, with the outcome going to the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.FeedbackRequest;

public class FeedbackModelImpl extends BaseModel implements IFeedbackModel {


    @Override
    public void submitFeedback(FeedbackRequest request, TransactionListener listener) {
        get(URLs.FEEDBACK, request, listener);
    }
}
