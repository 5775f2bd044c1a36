/*
 * Loads a health-plan order or medal list for a HealthPlanOrderView. healthPlanMedalList passes a
 * HealthMedalOrderListRequest to the plan model. The reply is parsed into a
 * HealthPlanOrderResponse and given to getHealthOrderListBack, or getOrderError is called on
 * network failure. The model exists only after initModel has run, so calls before that throw
 * NullPointerException.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.HealthPlanOrderView;
import com.lorlaro.sport.modules.archive.model.HealthPlanModelImpl;
import com.lorlaro.sport.modules.archive.vo.HealthMedalOrderListRequest;
import com.lorlaro.sport.modules.archive.vo.HealthPlanOrderResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class HealthPlanOrderListPresenterImpl extends BasePresenter<HealthPlanOrderView> {

    private HealthPlanModelImpl healthPlanModel;

    public HealthPlanOrderListPresenterImpl(HealthPlanOrderView mView) {
        super(mView);
    }

    public void healthPlanMedalList(HealthMedalOrderListRequest request) {
        // The base handler runs via super before each view callback. The listener is created
        // without the view.
        healthPlanModel.healthPlanMedalList(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHealthOrderListBack(JsonUtils.deserialize(response, HealthPlanOrderResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                // No exception detail reaches the view; only the failure is signalled.
                mView.getOrderError();
            }
        });
    }

    @Override
    public void initModel() {
        healthPlanModel = new HealthPlanModelImpl();
    }

}
