/*
 * Fetches home-screen ad data through the IGetHomeAdsDataModel interface, and initModel creates a
 * GetHomeAdsDataModelImpl as the instance. The request goes to the model with a listener. A
 * successful response string is deserialized into GetHomeAdsDataResponse and passed to
 * IGetHomeAdsDataView. A NetWorkException leads to the view's error method without its details.
 * The public entry point is the IGetHomeAdsDataPresenter contract.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetHomeAdsDataModelImpl;
import com.lorlaro.sport.modules.main.model.IGetHomeAdsDataModel;
import com.lorlaro.sport.modules.main.view.IGetHomeAdsDataView;
import com.lorlaro.sport.modules.main.vo.request.GetHomeAdsDataRequest;
import com.lorlaro.sport.modules.main.vo.response.GetHomeAdsDataResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHomeAdsDataPresenterImpl extends BasePresenter<IGetHomeAdsDataView> implements IGetHomeAdsDataPresenter {
    /**
     * Typed as the interface, so only initModel names the concrete model class.
     */
    private IGetHomeAdsDataModel mGetHomeAdsDataModel;

    public GetHomeAdsDataPresenterImpl(IGetHomeAdsDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeAdsDataModel = new GetHomeAdsDataModelImpl();
    }

    @Override
    public void getHomeAdsData(GetHomeAdsDataRequest request) {
        mGetHomeAdsDataModel.getHomeAdsData(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHomeAdsDataCallback(JsonUtils.deserialize(response, GetHomeAdsDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeAdsDataError();
            }
        });

    }
}
