/*
 * Posts a student's reply to a health question and reports back to a ReplayHQView.
 * studentReplyHealthQuestion forwards the ReplayHealthQuestionRequest to
 * GetHealthQuestionModelImpl. On success the reply is parsed as a BaseResponse; on network failure
 * replayHQError is called. initModel must create the model before any reply is sent.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.ReplayHQView;
import com.lorlaro.sport.modules.archive.model.GetHealthQuestionModelImpl;
import com.lorlaro.sport.modules.archive.vo.ReplayHealthQuestionRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class ReplayHealthQPresenterImpl extends BasePresenter<ReplayHQView> {

    private GetHealthQuestionModelImpl getHealthQuestionModel;

    public ReplayHealthQPresenterImpl(ReplayHQView mView) {
        super(mView);
    }

    public void studentReplyHealthQuestion(ReplayHealthQuestionRequest request) {
        getHealthQuestionModel.studentReplyHealthQuestion( request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.replayHQCallBack(JsonUtils.deserialize(response, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                mView.replayHQError();
            }
        });
    }


    @Override
    public void initModel() {
        getHealthQuestionModel = new GetHealthQuestionModelImpl();
    }

}
