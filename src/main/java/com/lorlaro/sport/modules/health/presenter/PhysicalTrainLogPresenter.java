/*
 * Logs the start and the end of a physical training session through the same model call,
 * logHealthTrainPlan. The two cases differ only by the is_end flag written into the request: 0 for
 * start, 1 for end. A start reply is parsed as a plain BaseResponse for startTrainCallBack. An end
 * reply is parsed as PhysicalTrainLogResponse for endTrainCallBack. A failure in either case
 * passes null to the matching callback. The model field is assigned only in initModel.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.PhysicalTrainLogView;
import com.lorlaro.sport.modules.health.model.PhysicalTrainModel;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainLogRequest;
import com.lorlaro.sport.modules.health.response.PhysicalTrainLogResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class PhysicalTrainLogPresenter extends BasePresenter<PhysicalTrainLogView> {
    PhysicalTrainModel physicalTrainModel;

    public PhysicalTrainLogPresenter(PhysicalTrainLogView view) {
        super(view);
    }

    @Override
    public void initModel() {
        physicalTrainModel = new PhysicalTrainModel();
    }

    public void startPhysicalTrain(GetPhysicalTrainLogRequest request) {
        // This writes into the caller's own request object and overwrites any earlier flag, so the
        // same request can be reused for start and end.
        request.is_end=0;
        physicalTrainModel.logHealthTrainPlan(request,new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.startTrainCallBack(JsonUtils.deserialize(result,BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null means failure. The view has no separate error method for starting.
                mView.startTrainCallBack(null);
            }
        });
    }

    public void endPhysicalTrain(GetPhysicalTrainLogRequest request) {
        // Writes 1 over whatever the start call left in the shared request, so the server receives
        // it as an end entry.
        request.is_end=1;
        physicalTrainModel.logHealthTrainPlan(request,new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Unlike the start call, the reply here is parsed into PhysicalTrainLogResponse
                // and not into BaseResponse.
                mView.endTrainCallBack(JsonUtils.deserialize(result,PhysicalTrainLogResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.endTrainCallBack(null);
            }
        });
    }
}
