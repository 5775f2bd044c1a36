/*
 * Submits a health plan. submitHealthPlan passes the HealthPlanSubmitRequest to
 * HealthPlanModelImpl, a model from the archive module. A successful reply goes to
 * submitHealthPlanCallback as a HealthPlanSubmitResponse; a network failure goes to
 * submitHealthPlanError. The model is created in initModel, which must come before any submit.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.model.HealthPlanModelImpl;
import com.lorlaro.sport.modules.health.iview.SubmitHealthPlanView;
import com.lorlaro.sport.modules.health.request.HealthPlanSubmitRequest;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class SubmitHealthPlanPresenter extends BasePresenter<SubmitHealthPlanView>{
    HealthPlanModelImpl healthPlanModel;

    public SubmitHealthPlanPresenter(SubmitHealthPlanView view) {
        super(view);
    }

    @Override
    public void initModel() {
        healthPlanModel=new HealthPlanModelImpl();
    }

    public void submitHealthPlan(HealthPlanSubmitRequest request){
        // The presenter tracks no in-flight state, so two quick calls send two submissions. Any
        // guard against that has to live in the caller.
        healthPlanModel.submitHealthPlan(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.submitHealthPlanCallback(JsonUtils.deserialize(result,HealthPlanSubmitResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // No details are forwarded; the view is told only that the submission failed.
                mView.submitHealthPlanError();
            }
        });
    }
}
