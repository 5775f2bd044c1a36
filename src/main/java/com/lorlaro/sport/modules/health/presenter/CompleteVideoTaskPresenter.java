/*
 * Reports completion of a plan video task through GetAssessmentModel and relays the result to a
 * CompleteVideoTaskView. The model field is filled only by initModel, so the request method relies
 * on that call having happened. A successful reply is deserialized into CompleteVideoTaskResponse
 * and passed to completeVideoTaskCallback; a network failure goes to completeVideoTaskError
 * instead.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.CompleteVideoTaskView;
import com.lorlaro.sport.modules.health.model.GetAssessmentModel;
import com.lorlaro.sport.modules.health.request.CompleteVideoTaskRequest;
import com.lorlaro.sport.modules.health.response.CompleteVideoTaskResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class CompleteVideoTaskPresenter extends BasePresenter<CompleteVideoTaskView> {

    public CompleteVideoTaskPresenter(CompleteVideoTaskView view) {
        super(view);
    }

    GetAssessmentModel getAssessmentModel;

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public void spineHealthCheckingDiseasePlanVedioComplete(CompleteVideoTaskRequest request){
        getAssessmentModel.spineHealthCheckingDiseasePlanVedioComplete(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The view receives whatever JsonUtils.deserialize returns for the raw reply
                // string, already typed as CompleteVideoTaskResponse.
                mView.completeVideoTaskCallback(JsonUtils.deserialize(result, CompleteVideoTaskResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.completeVideoTaskError();
            }
        });
    }
}
