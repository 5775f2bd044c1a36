/*
 * Fetches shop details through GetShopDetailModel.getShopDetail and passes the deserialized
 * GetShopDetailResponse to the view. Network failures call getShopDetailError. The model exists
 * only after initModel has run.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.ShopDetailView;
import com.lorlaro.sport.modules.health.model.GetShopDetailModel;
import com.lorlaro.sport.modules.health.request.GetShopDetailRequest;
import com.lorlaro.sport.modules.health.response.GetShopDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthShopDetailPresenter extends BasePresenter<ShopDetailView> {


    /**
     * Despite its name, this field holds a GetShopDetailModel, and it is null until initModel
     * assigns it.
     */
    GetShopDetailModel getHealthModel;

    public GetHealthShopDetailPresenter(ShopDetailView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetShopDetailModel();
    }

    public void getShopDetail(GetShopDetailRequest request) {
        // The listener is built without the view argument.
        getHealthModel.getShopDetail(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response is forwarded without any check of its code or data.
                mView.getShopDetailCallback(JsonUtils.deserialize(result, GetShopDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getShopDetailError();
            }
        });
    }
}
