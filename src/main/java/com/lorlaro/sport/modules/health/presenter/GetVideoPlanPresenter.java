/*
 * Asks the server for a spine health check video plan and reports the outcome to a
 * GetVideoPlanView. The request is passed to GetAssessmentModel together with a listener. The
 * listener either turns the reply into a GetVideoPlanResponse or signals an error to the view. The
 * model exists only after initModel runs, so that call must come before any request.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetVideoPlanView;
import com.lorlaro.sport.modules.health.model.GetAssessmentModel;
import com.lorlaro.sport.modules.health.request.GetspineVideoPlanRequest;
import com.lorlaro.sport.modules.health.response.GetVideoPlanResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetVideoPlanPresenter extends BasePresenter<GetVideoPlanView> {
    GetAssessmentModel getAssessmentModel;

    public GetVideoPlanPresenter(GetVideoPlanView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public void spineHealthCheckingDiseasePlan(GetspineVideoPlanRequest uploadScandRequest) {
        getAssessmentModel.spineHealthCheckingDiseasePlan(uploadScandRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The base listener's handling runs first. Only then is the raw result string
                // deserialized and handed to the view.
                mView.getVideoPlanCallback(JsonUtils.deserialize(result, GetVideoPlanResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getVideoPlanError();
            }
        });

    }


}
