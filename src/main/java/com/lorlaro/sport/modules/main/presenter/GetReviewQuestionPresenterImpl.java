/*
 * Presenter for review questions. It fetches a question set and the review average through
 * IGetReviewQuestionModel and hands each deserialized response to IGetReviewQuestionView. Both
 * listeners are built with the view, and the model also receives the view when initModel creates
 * it. Neither failure path calls the view; only the base failure handling runs.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetReviewQuestionModelImpl;
import com.lorlaro.sport.modules.main.model.IGetReviewQuestionModel;
import com.lorlaro.sport.modules.main.view.IGetReviewQuestionView;
import com.lorlaro.sport.modules.main.vo.request.GetReviewAvgRequest;
import com.lorlaro.sport.modules.main.vo.request.GetReviewQuestionRequest;
import com.lorlaro.sport.modules.main.vo.response.GetReviewAccuracyResponse;
import com.lorlaro.sport.modules.main.vo.response.GetReviewQuestionResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetReviewQuestionPresenterImpl extends BasePresenter<IGetReviewQuestionView> implements IGetReviewQuestionPresenter {
    IGetReviewQuestionModel iGetReviewQuestionModel;

    public GetReviewQuestionPresenterImpl(IGetReviewQuestionView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        // Unlike the other models in this package, this one is given the view at construction.
        iGetReviewQuestionModel = new GetReviewQuestionModelImpl(mView);
    }

    @Override
    public void getReviewQuestion(GetReviewQuestionRequest reviewQuestionRequest) {
        // On success the body is parsed as GetReviewQuestionResponse.
        iGetReviewQuestionModel.getReviewQuestion(reviewQuestionRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getReviewQuestionCallback(JsonUtils.deserialize(result, GetReviewQuestionResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }

    @Override
    public void getReviewAvg(GetReviewAvgRequest request) {
        // Same pattern as getReviewQuestion, with the body parsed as GetReviewAccuracyResponse for
        // getReviewAvgCallback.
        iGetReviewQuestionModel.getReviewAvg(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getReviewAvgCallback(JsonUtils.deserialize(result, GetReviewAccuracyResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }
}
