/*
 * Drives three student actions on a health question through one shared health-question model:
 * ending the question, submitting an answer option and replying to a comment. Each method passes
 * its request to the model with its own listener, parses the reply text into the type for that
 * action and calls the matching view method. Failures in ending and answering go to separate error
 * callbacks, while a failed reply reaches sendCommentCallBack as null. initModel creates the model
 * that all three methods share.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.IEndHQView;
import com.lorlaro.sport.modules.archive.model.GetHealthQuestionModelImpl;
import com.lorlaro.sport.modules.archive.vo.EndHQRequest;
import com.lorlaro.sport.modules.archive.vo.EndHQResponse;
import com.lorlaro.sport.modules.archive.vo.OptionHQRequest;
import com.lorlaro.sport.modules.archive.vo.SendHealthQaCommentResponse;
import com.lorlaro.sport.modules.archive.vo.SendHealthQaRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class EndHealthQuestionImpl extends BasePresenter<IEndHQView>{
    /**
     * Shared by all three request methods and set in initModel, which must run before any of them.
     */
    private GetHealthQuestionModelImpl getHealthQuestionModel;
    public EndHealthQuestionImpl(IEndHQView mView) {
        super(mView);
    }

    public void studentEndHealthQuestion(EndHQRequest request) {
        getHealthQuestionModel.studentEndHealthQuestion(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.endHQSuccsess(JsonUtils.deserialize(message, EndHQResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.endHQError();
            }
        });
    }

    public void doHealthQaAnswer(OptionHQRequest request) {
        getHealthQuestionModel.doHealthQaAnswer(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                // Answering an option yields only the generic BaseResponse, unlike the dedicated
                // response types of the other two calls.
                mView.optionHQSuccsess(JsonUtils.deserialize(message, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.optionHQError();
            }
        });
    }

    public void studentReplyHealthQuestionComment(SendHealthQaRequest request) {
        getHealthQuestionModel.studentReplyHealthQuestionComment(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.sendCommentCallBack(JsonUtils.deserialize(message, SendHealthQaCommentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null stands for failure, so sendCommentCallBack must handle both a parsed
                // response and null.
                mView.sendCommentCallBack(null);
            }
        });
    }

    @Override
    public void initModel() {
        getHealthQuestionModel = new GetHealthQuestionModelImpl();
    }

}
