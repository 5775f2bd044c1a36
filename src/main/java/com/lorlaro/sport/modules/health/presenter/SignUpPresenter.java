/*
 * Submits a sign-up through GetShopDetailModel.signUp using a GetShopDetailRequest. On success the
 * reply is parsed into SignUpResponse and passed to signUpCallback. On failure signUpError is
 * called with no arguments. The view has separate success and error methods, so signUpCallback is
 * reached only after the network call has succeeded.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.SignUpResponse;
import com.lorlaro.sport.modules.health.iview.SignUpView;
import com.lorlaro.sport.modules.health.model.GetShopDetailModel;
import com.lorlaro.sport.modules.health.request.GetShopDetailRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class SignUpPresenter extends BasePresenter<SignUpView>{
    /**
     * Stays null until initModel runs.
     */
    GetShopDetailModel model;

    public SignUpPresenter(SignUpView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        model=new GetShopDetailModel();
    }

    public void signUp(GetShopDetailRequest request){
        model.signUp(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.signUpCallback(JsonUtils.deserialize(result,SignUpResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is not passed on, so the view learns only that the call
                // failed, not why.
                mView.signUpError();
            }
        });
    }
}
