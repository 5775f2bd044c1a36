/*
 * Loads health monitor data for GetHealthMonitorDataView. getHealthMonitorData passes the request
 * to GetHealthMonitorDataModelImpl together with a TransactionListener. On success the base
 * listener's handler runs first, then the response string is deserialized into a
 * HealthMonitorDataResponse and handed to the view. On failure the base handler runs and then the
 * view's no-argument error method is called. The model exists only after initModel.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetHealthMonitorDataModelImpl;
import com.lorlaro.sport.modules.main.view.GetHealthMonitorDataView;
import com.lorlaro.sport.modules.main.vo.request.GetHealthMonitorRequest;
import com.lorlaro.sport.modules.main.vo.response.HealthMonitorDataResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthMonitorDataPresenterImpl extends BasePresenter<GetHealthMonitorDataView> {
    /**
     * Set once by initModel, so calling getHealthMonitorData before that dereferences null.
     */
    private GetHealthMonitorDataModelImpl getHealthMonitorDataModel;

    public GetHealthMonitorDataPresenterImpl(GetHealthMonitorDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthMonitorDataModel = new GetHealthMonitorDataModelImpl();
    }

    public void getHealthMonitorData(GetHealthMonitorRequest request) {
        getHealthMonitorDataModel.getHealthMonitorData(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHealthMonitorDataCallback(JsonUtils.deserialize(response, HealthMonitorDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHealthMonitorDataError();
            }
        });
    }
}
