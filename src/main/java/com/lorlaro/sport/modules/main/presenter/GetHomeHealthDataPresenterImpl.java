/*
 * Loads home health data for IGetHomeHealthDataView. getHomeHealthData takes no request object and
 * only hands a TransactionListener to GetHomeHealthDataModelImpl, so this presenter supplies no
 * parameters. On success the response is deserialized into HomeHealthDataResponse for the view's
 * callback. On failure the view's error method is called with no details.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetHomeHealthDataModelImpl;
import com.lorlaro.sport.modules.main.view.IGetHomeHealthDataView;
import com.lorlaro.sport.modules.main.vo.response.HomeHealthDataResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHomeHealthDataPresenterImpl extends BasePresenter<IGetHomeHealthDataView> {
    /**
     * Null until initModel runs, and getHomeHealthData relies on it.
     */
    private GetHomeHealthDataModelImpl getHomeHealthDataModel;

    public GetHomeHealthDataPresenterImpl(IGetHomeHealthDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHomeHealthDataModel = new GetHomeHealthDataModelImpl();
    }

    public void getHomeHealthData() {
        getHomeHealthDataModel.getHomeHealthData(new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHomeHealthDataCallback(JsonUtils.deserialize(response, HomeHealthDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeHealthDataError();
            }
        });
    }
}
