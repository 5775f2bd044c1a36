/*
 * Loads health plan detail for a HealthPlanDetailView using HealthPlanModelImpl from the archive
 * module. initModel creates the model, and healthPlanProjectIndex must only be called after it. A
 * successful reply is deserialized into HealthPlanDetailResponse and passed to
 * healthPlanDetailCallBack. A failed call triggers healthPlanDetailError with no details.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.model.HealthPlanModelImpl;
import com.lorlaro.sport.modules.health.iview.HealthPlanDetailView;
import com.lorlaro.sport.modules.health.request.HealthPlanDetailRequest;
import com.lorlaro.sport.modules.health.response.HealthPlanDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class HealthPlanDetailPresenter extends BasePresenter<HealthPlanDetailView> {
    HealthPlanModelImpl healthPlanModel;






    public HealthPlanDetailPresenter(HealthPlanDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        healthPlanModel = new HealthPlanModelImpl();
    }

    public void healthPlanProjectIndex(HealthPlanDetailRequest healthPlanDetailRequest) {

        healthPlanModel.healthPlanProjectIndex(healthPlanDetailRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The base listener sees the raw string first; only after that is it parsed and
                // handed to the view.
                mView.healthPlanDetailCallBack(JsonUtils.deserialize(result, HealthPlanDetailResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.healthPlanDetailError();
            }
        });
    }





}
