/*
 * Fetches the health-plan index screen data for a HealthPlanView. getHealthPlanIndex takes no
 * input and calls the model with a listener. The listener turns the JSON reply into a
 * HealthPlanResponse for getHealthPlanSuccess, or calls getHealthPlanError on network failure.
 * initModel must have created the model before the first call.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.HealthPlanView;
import com.lorlaro.sport.modules.archive.model.HealthPlanModelImpl;
import com.lorlaro.sport.modules.archive.vo.HealthPlanResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class HealthPlanPresenterImpl extends BasePresenter<HealthPlanView> {

    private HealthPlanModelImpl healthPlanModel;

    public HealthPlanPresenterImpl(HealthPlanView mView) {
        super(mView);
    }


    public void getHealthPlanIndex() {
        healthPlanModel.getHealthPlanIndex(new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The parsed response goes straight to the view with no checks here. Any
                // validation of its fields is left to the view.
                mView.getHealthPlanSuccess(JsonUtils.deserialize(response, HealthPlanResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                mView.getHealthPlanError();
            }
        });
    }

    @Override
    public void initModel() {
        healthPlanModel = new HealthPlanModelImpl();
    }

}
