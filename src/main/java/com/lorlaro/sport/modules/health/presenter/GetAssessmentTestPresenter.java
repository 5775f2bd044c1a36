/*
 * Loads spine check index data through GetAssessmentModel, with no request parameters, and reports
 * it to a SpineHealthCheckIndexView. getAssessmentModel is created in initModel and must exist
 * before spineHealthCheckingIndex is called. Success delivers an AssessmentTestResponse to
 * spineHealthCheckingCallback, and a network failure calls spineHealthCheckingError.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.SpineHealthCheckIndexView;
import com.lorlaro.sport.modules.health.model.GetAssessmentModel;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetAssessmentTestPresenter extends BasePresenter<SpineHealthCheckIndexView> {

    public GetAssessmentTestPresenter(SpineHealthCheckIndexView view) {
        super(view);
    }

    GetAssessmentModel getAssessmentModel;

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public void spineHealthCheckingIndex(){
        getAssessmentModel.spineHealthCheckingIndex(new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed as AssessmentTestResponse before it reaches the view.
                mView.spineHealthCheckingCallback(JsonUtils.deserialize(result, AssessmentTestResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.spineHealthCheckingError();
            }
        });
    }
}
