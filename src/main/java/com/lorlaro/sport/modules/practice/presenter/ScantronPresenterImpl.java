/*
 * Sends each kind of answer-sheet submission through ScantronModelImpl and routes the reply to the
 * matching IScantronView callback pair. Every method follows one pattern: the request goes to the
 * model, onSuccess parses the JSON into that submission's response type and hands it over, and
 * onFailure passes the exception to the base listener and then calls the paired error callback.
 * Weekly homework, error and self-exam replies are parsed with deserializeWithNull, homework and
 * review replies with deserialize, and practice replies with readResponse. initModel must run
 * before any submission.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseRequest;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.IScantronModel;
import com.lorlaro.sport.modules.practice.model.ScantronModelImpl;
import com.lorlaro.sport.modules.practice.view.IScantronView;
import com.lorlaro.sport.modules.practice.vo.request.ErrorRequest;
import com.lorlaro.sport.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.sport.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.sport.modules.practice.vo.request.WeekHomeworkRequest;
import com.lorlaro.sport.modules.practice.vo.response.ErrorResponse;
import com.lorlaro.sport.modules.practice.vo.response.HomeworkResponse;
import com.lorlaro.sport.modules.practice.vo.response.PracticeSubmitResponse;
import com.lorlaro.sport.modules.practice.vo.response.ReviewResponse;
import com.lorlaro.sport.modules.practice.vo.response.SelfExamSubmitResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class ScantronPresenterImpl extends BasePresenter<IScantronView> implements IScantronPresenter {

    /**
     * Held through the IScantronModel interface, so initModel decides which implementation backs
     * all six submissions.
     */
    private IScantronModel iScantronModel;

    public ScantronPresenterImpl(IScantronView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        iScantronModel = new ScantronModelImpl();
    }

    @Override
    public void practiceSubmit(BaseRequest request) {
        // The request goes out as a BaseRequest, so any request subtype can be submitted here.
        iScantronModel.practiceSubmit(request, new TransactionListener() {
            @Override
            public void onSuccess(String jsonStr) {
                // Unlike the other handlers, this one does not call the base onSuccess; it passes
                // a fresh PracticeSubmitResponse plus the JSON to JsonUtils.readResponse.
                mView.practiceSubmitCallback(JsonUtils.readResponse(new PracticeSubmitResponse(), jsonStr));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.practiceSubmitError();
            }
        });
    }

    @Override
    public void homeworkSubmit(HomeworkRequest homeworkRequest) {
        iScantronModel.homeworkSubmit(homeworkRequest, new TransactionListener() {
            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                // Homework and weekly homework share HomeworkResponse, but homework reports
                // through homeworkSubmitCallback and weekly homework through
                // weekHomeworkSubmitCallback.
                mView.homeworkSubmitCallback(JsonUtils.deserialize(jsonStr, HomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.homeworkSubmitError();
            }
        });
    }

    @Override
    public void reviewSubmit(ReviewRequest reviewRequest) {
        iScantronModel.reviewSubmit(reviewRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Same parsing and callbacks as ReviewSubmitPresenterImpl, but delivered to the
                // IScantronView.
                mView.reviewSubmitCallback(JsonUtils.deserialize(result, ReviewResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.reviewSubmitError();
            }
        });
    }

    @Override
    public void weekHomeworkSubmit(WeekHomeworkRequest request) {
        iScantronModel.weekHomeworkSubmit(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Both homework methods parse into HomeworkResponse; this one uses
                // deserializeWithNull and the weekly callback pair.
                mView.weekHomeworkSubmitCallback(JsonUtils.deserializeWithNull(result, HomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.weekHomeworkSubmitError();
            }
        });
    }

    @Override
    public void errorSubmit(ErrorRequest request) {
        iScantronModel.errorSubmit(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is an ErrorResponse; errorSubmitError is called only from onFailure.
                mView.errorSubmitCallback(JsonUtils.deserializeWithNull(result, ErrorResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.errorSubmitError();
            }
        });
    }

    @Override
    public void selfExamSubmit(BaseRequest submitRequest) {
        // Takes a general BaseRequest like practiceSubmit, but its reply is parsed as a
        // SelfExamSubmitResponse.
        iScantronModel.selfExamSubmit(submitRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.selfExamSubmitCallback(JsonUtils.deserializeWithNull(result, SelfExamSubmitResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.selfExamSubmitError();
            }
        });
    }
}
