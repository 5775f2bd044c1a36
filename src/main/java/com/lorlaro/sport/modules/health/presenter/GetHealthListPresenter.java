/*
 * Requests a health list for a CateRecordRequest through GetHealthModel.getHealthList and passes
 * the deserialized GetHealthListResponse straight to the view. Network failures call
 * getHealthListError instead. initModel creates the model, so it must run before getHealthInfo.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHealthListView;
import com.lorlaro.sport.modules.health.model.GetHealthModel;
import com.lorlaro.sport.modules.health.request.CateRecordRequest;
import com.lorlaro.sport.modules.health.response.GetHealthListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthListPresenter extends BasePresenter<GetHealthListView> {


    /**
     * Model that sends the list request; it stays null until initModel runs.
     */
    GetHealthModel getHealthModel;

    public GetHealthListPresenter(GetHealthListView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }

    public void getHealthInfo(CateRecordRequest getCateRecordRequest) {
        getHealthModel.getHealthList(getCateRecordRequest
                , new TransactionListener(mView) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The whole response object is handed on without checking its code or
                        // data, so the view deals with empty or error payloads.
                        mView.getHealthListCallBack(JsonUtils.deserialize(result, GetHealthListResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.getHealthListError();
                    }
                });
    }
}
