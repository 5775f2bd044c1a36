/*
 * Loads a trace detail through HealthTraceModel.healthTraceProjectIndex and gives the view the
 * result parsed as a GetHealthTiWenDetailResponse. Failures call getHealthTiWentDetailError.
 * initModel must run first, because it is the only place the model is created.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHealthTiWentDetailView;
import com.lorlaro.sport.modules.health.model.HealthTraceModel;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.response.GetHealthTiWenDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthTiWenDetailPresenter extends BasePresenter<GetHealthTiWentDetailView> {


    /**
     * Despite its name, this field holds a HealthTraceModel, and it is null until initModel runs.
     */
    HealthTraceModel getHealthModel;

    public GetHealthTiWenDetailPresenter(GetHealthTiWentDetailView mView) {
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
                        // The same model call serves the physical and weight detail presenters;
                        // only this response class makes the result a
                        // GetHealthTiWenDetailResponse.
                        mView.getHealthTiWentDetailCallBack(JsonUtils.deserialize(result, GetHealthTiWenDetailResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.getHealthTiWentDetailError();
                    }
                });
    }
}
