/*
 * Sends a GetHealthInfoRequest through GetHealthModel.getHealthInfo and gives the view the
 * deserialized GetHealthInfoResponse, or calls getHealthError on a network failure. getHealthModel
 * is assigned only by initModel, so that must happen before getHealthInfo.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHealthInfoView;
import com.lorlaro.sport.modules.health.model.GetHealthModel;
import com.lorlaro.sport.modules.health.request.GetHealthInfoRequest;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthPresenter extends BasePresenter<GetHealthInfoView> {


    /**
     * Model that sends the info request; it is null until initModel runs.
     */
    GetHealthModel getHealthModel;

    public GetHealthPresenter(GetHealthInfoView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }

    public void getHealthInfo(GetHealthInfoRequest getHealthInfoRequest) {
        getHealthModel.getHealthInfo(getHealthInfoRequest
                , new TransactionListener(mView) {
                    @Override
                    public void onSuccess(String result) {
                        // The base success handling runs first. The payload is then parsed and
                        // passed on whole, with no check of its code or contents.
                        super.onSuccess(result);
                        mView.getHealthCallBack(JsonUtils.deserialize(result, GetHealthInfoResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        // After the base failure handling, the view is told through a callback
                        // that carries no error detail.
                        super.onFailure(e);
                        mView.getHealthError();
                    }
                });
    }
}
