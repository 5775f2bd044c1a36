/*
 * Presenter for the splash advertisement. It sends the request through GetSplashAdModelImpl and
 * gives IGetSplashAdView a GetSplashAdResponse parsed from the JSON body. On failure it calls
 * getSplashAdError after the base handling. The model is created in initModel and is null until
 * then.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetSplashAdModelImpl;
import com.lorlaro.sport.modules.main.view.IGetSplashAdView;
import com.lorlaro.sport.modules.main.vo.request.GetSplashAdRequest;
import com.lorlaro.sport.modules.main.vo.response.GetSplashAdResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetSplashAdPresenterImpl extends BasePresenter<IGetSplashAdView> {

    private GetSplashAdModelImpl mGetSplashAdModel;

    public GetSplashAdPresenterImpl(IGetSplashAdView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        mGetSplashAdModel = new GetSplashAdModelImpl();
    }

    public void getSplashAdsData(GetSplashAdRequest request) {
        // The view is passed to TransactionListener's constructor here, along with the request
        // going to the model.
        mGetSplashAdModel.getSplashAd(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                mView.getSplashAdCallback(JsonUtils.deserialize(o, GetSplashAdResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getSplashAdError();
            }
        });
    }
}
