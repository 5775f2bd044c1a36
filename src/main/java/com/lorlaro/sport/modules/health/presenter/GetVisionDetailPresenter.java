/*
 * Loads screening detail data for a GetVisionView. A HealthTraceModel created in initModel sends
 * the HealthTraceRequest. The reply is parsed into a GetVisionDetailResponse for the view, or the
 * view's error callback is called on failure. initModel must have run before
 * healthTraceProjectIndex, because that is where the model field is set.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetVisionView;
import com.lorlaro.sport.modules.health.model.HealthTraceModel;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.response.GetVisionDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * 筛查详情
 */

public class GetVisionDetailPresenter extends BasePresenter<GetVisionView> {
    HealthTraceModel getHealthModel;

    public GetVisionDetailPresenter(GetVisionView view) {
        super(view);
    }


    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }


    public void healthTraceProjectIndex(HealthTraceRequest healthTraceRequest) {
        // Unlike most listeners in these presenters, this one is constructed with the view itself.
        getHealthModel.healthTraceProjectIndex(healthTraceRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getVisionDetailCallBack(JsonUtils.deserialize(result, GetVisionDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getVisionDetailError();
            }
        });
    }
}
