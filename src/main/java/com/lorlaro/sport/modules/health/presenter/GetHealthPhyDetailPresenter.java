/*
 * Loads a detail record through HealthTraceModel.healthTraceProjectIndex and passes the result to
 * the view as a GetPhysicalDetailResponse. Failures call getHealthPhyDetailError. The model is
 * created only in initModel, which has to run before healthTraceProjectIndex is called.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHealthPhyDetailView;
import com.lorlaro.sport.modules.health.model.HealthTraceModel;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.response.GetPhysicalDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthPhyDetailPresenter extends BasePresenter<GetHealthPhyDetailView> {


    /**
     * Despite its name, this field holds a HealthTraceModel, and it is null until initModel runs.
     */
    HealthTraceModel getHealthModel;

    public GetHealthPhyDetailPresenter(GetHealthPhyDetailView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }

    public void healthTraceProjectIndex(HealthTraceRequest getHealthInfoRequest) {
        getHealthModel.healthTraceProjectIndex(getHealthInfoRequest
                , new TransactionListener(mView) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Other presenters make the same model call; the response class chosen
                        // here is what fixes the shape the view receives.
                        mView.getHealthPhyDetailCallBack(JsonUtils.deserialize(result, GetPhysicalDetailResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.getHealthPhyDetailError();
                    }
                });
    }
}
