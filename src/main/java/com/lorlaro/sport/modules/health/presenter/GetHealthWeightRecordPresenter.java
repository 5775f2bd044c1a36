/*
 * Fetches a trace history list through HealthTraceModel.healthTraceHistoryList and hands the view
 * the deserialized GetHealthTraceRecordResponse. Failures call getHealthTraceRecordError. The
 * model is assigned only by initModel, which must run before healthTraceHistoryList.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHealthTraceRecordView;
import com.lorlaro.sport.modules.health.model.HealthTraceModel;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.response.GetHealthTraceRecordResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthWeightRecordPresenter extends BasePresenter<GetHealthTraceRecordView> {


    /**
     * Despite its name, this field holds a HealthTraceModel, and it is null until initModel runs.
     */
    HealthTraceModel getHealthModel;

    public GetHealthWeightRecordPresenter(GetHealthTraceRecordView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }

    public void healthTraceHistoryList(HealthTraceRequest getHealthInfoRequest) {
        getHealthModel.healthTraceHistoryList(getHealthInfoRequest
                , new TransactionListener(mView) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // This uses the history-list call rather than healthTraceProjectIndex, and
                        // the whole parsed response goes to the view without checks.
                        mView.getHealthTraceRecordCallBack(JsonUtils.deserialize(result, GetHealthTraceRecordResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.getHealthTraceRecordError();
                    }
                });
    }
}
