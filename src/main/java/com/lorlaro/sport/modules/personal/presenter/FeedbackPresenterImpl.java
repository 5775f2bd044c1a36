/*
 * Sends a feedback request through IFeedbackModel and hands the parsed reply to the view. The
 * model is created in initModel, which must run before submitFeedback.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.FeedbackModelImpl;
import com.lorlaro.sport.modules.personal.model.IFeedbackModel;
import com.lorlaro.sport.modules.personal.view.IFeedbackView;
import com.lorlaro.sport.modules.personal.vo.request.FeedbackRequest;
import com.lorlaro.sport.modules.personal.vo.response.FeedbackResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class FeedbackPresenterImpl extends BasePresenter<IFeedbackView> implements IFeedbackPresenter {
    private IFeedbackModel iFeedbackModel;

    public FeedbackPresenterImpl(IFeedbackView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iFeedbackModel=new FeedbackModelImpl();
    }

    @Override
    public void submitFeedback(FeedbackRequest request) {
        // Only onSuccess is overridden, so failures fall to TransactionListener's own handling;
        // this listener is built without the view.
        iFeedbackModel.submitFeedback(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // JsonUtils.readResponse fills a fresh FeedbackResponse from the reply text, and
                // its result goes to the view.
                FeedbackResponse response=new FeedbackResponse();
                mView.submitFeedbackCallback(JsonUtils.readResponse(response,result));
            }
        });
    }
}
