/*
 * Loads a training plan's detail for a GetPhysicalTrainInfoView through PhysicalTrainModel.
 * initModel creates the model, which must exist before getHealthTrainPlanInfo is called. The view
 * has one callback for both outcomes: it receives a parsed GetPhysicalTrainInfoResponse on success
 * and null on failure.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetPhysicalTrainInfoView;
import com.lorlaro.sport.modules.health.model.PhysicalTrainModel;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainInfoRequest;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainInfoResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**获取训练计划详情
 * */

public class PhysicalTrainInfoPresenter extends BasePresenter<GetPhysicalTrainInfoView> {

    PhysicalTrainModel physicalTrainModel;

    public PhysicalTrainInfoPresenter(GetPhysicalTrainInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        physicalTrainModel = new PhysicalTrainModel();
    }

    public void getHealthTrainPlanInfo(GetPhysicalTrainInfoRequest getPhysicalTrainRequest) {
        physicalTrainModel.getHealthTrainPlanInfo(getPhysicalTrainRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getPhysicalTrainInfoCallback(JsonUtils.deserialize(result, GetPhysicalTrainInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // There is no separate error method, so a null argument is the only sign of
                // failure the view gets.
                mView.getPhysicalTrainInfoCallback(null);
            }
        });
    }


}
