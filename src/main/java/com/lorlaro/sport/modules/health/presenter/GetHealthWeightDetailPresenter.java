/*
 * Loads a trace detail through HealthTraceModel.healthTraceProjectIndex and passes the result to
 * the view as a GetHealthWeightDetailResponse. Failures call getHealthWeightDetailError. The model
 * is created in initModel, which has to precede any request.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHealthWeightDetailView;
import com.lorlaro.sport.modules.health.model.HealthTraceModel;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.response.GetHealthWeightDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthWeightDetailPresenter extends BasePresenter<GetHealthWeightDetailView> {


    /**
     * Despite its name, this field holds a HealthTraceModel, and it is null until initModel
     * assigns it.
     */
    HealthTraceModel getHealthModel;

    public GetHealthWeightDetailPresenter(GetHealthWeightDetailView mView) {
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
                        // The request path is shared with the other detail presenters; the
                        // response type given here alone decides how the JSON is read.
                        mView.getHealthWeightDetailCallBack(JsonUtils.deserialize(result, GetHealthWeightDetailResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.getHealthWeightDetailError();
                    }
                });
    }
}
