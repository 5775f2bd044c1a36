/*
 * Uploads health error data. uploadHealthError sends an UploadHealthErrorResquest through
 * UploadHealthErrorModel. A successful reply is parsed as CallbackBaseResponse and passed to
 * uploadHealthErrorCallBack. A failure calls the view's uploadHealthError, a method on
 * UploadHealthErrorView that shares its name with this presenter's method but is separate from it.
 * initModel must run first.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.UploadHealthErrorView;
import com.lorlaro.sport.modules.health.model.UploadHealthErrorModel;
import com.lorlaro.sport.modules.health.request.UploadHealthErrorResquest;
import com.lorlaro.sport.utils.JsonUtils;

public class UploadHealthErrorPresenter extends BasePresenter<UploadHealthErrorView> {
    UploadHealthErrorModel getHealthModel;

    public UploadHealthErrorPresenter(UploadHealthErrorView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new UploadHealthErrorModel();
    }

    public void uploadHealthError(UploadHealthErrorResquest resquest) {
        getHealthModel.uploadHealthError(resquest, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed as CallbackBaseResponse, not as the BaseResponse used by the
                // other upload presenters.
                mView.uploadHealthErrorCallBack(JsonUtils.deserialize(result, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // This is the view's error method, not a recursive call to the presenter's
                // uploadHealthError.
                mView.uploadHealthError();
            }
        });
    }
}
