/*
 * Fetches confirmation info through ConfirmInfoModel, which takes no request object, and hands the
 * outcome to a ConfirmInfoView. The private model is built in initModel, which getConfirmInfo
 * depends on. On success the reply becomes a ConfirmInfoResponse for getConfirmInfoCallBack; on a
 * network failure getConfirmInfoError is called with nothing.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.ConfirmInfoView;
import com.lorlaro.sport.modules.health.model.ConfirmInfoModel;
import com.lorlaro.sport.modules.health.response.ConfirmInfoResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class ConfirmInfoPresenter extends BasePresenter<ConfirmInfoView> {
    public ConfirmInfoPresenter(ConfirmInfoView view) {
        super(view);
    }

    private ConfirmInfoModel model;

    @Override
    public void initModel() {
        this.model = new ConfirmInfoModel();
    }

    public void getConfirmInfo(){
        this.model.getConfirmInfo(new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The base onSuccess runs first, then the parsed response goes to the view.
                mView.getConfirmInfoCallBack(JsonUtils.deserialize(result, ConfirmInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getConfirmInfoError();
            }
        });
    }
}
