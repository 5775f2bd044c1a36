/*
 * Connects a check-info screen to CheckInfoModel with one method that reads the check info and one
 * that sets it. Each method passes its request to the model along with a callback listener. On
 * success the raw response string is deserialized into a BaseResponse and given to the view. On
 * failure the view gets the exception's localized message rather than the exception itself. The
 * model is created in initModel, which must run before either request method.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.CheckInfoModel;
import com.lorlaro.sport.modules.main.view.CheckInfoView;
import com.lorlaro.sport.modules.main.vo.request.CheckInfoRequest;
import com.lorlaro.sport.modules.main.vo.request.CheckInfoSetRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class CheckInfoPresenter extends BasePresenter<CheckInfoView> {
    /**
     * Null until initModel assigns it, and both request methods dereference it.
     */
    private CheckInfoModel checkInfoModel;

    public CheckInfoPresenter(CheckInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        checkInfoModel = new CheckInfoModel();
    }

    public void getCheckInfo(CheckInfoRequest request){
        checkInfoModel.getCheckInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                // The base listener's success handling runs before the view is notified.
                super.onSuccess(response);
                mView.getCheckInfoCallBack(JsonUtils.deserialize(response,BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getCheckInfoError(e.getLocalizedMessage());
            }
        });
    }

    public void setCheckInfo(CheckInfoSetRequest request){
        checkInfoModel.setCheckInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.setCheckInfoCallBack(JsonUtils.deserialize(response,BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.setCheckInfoError(e.getLocalizedMessage());
            }
        });
    }
}
