/*
 * Presenter for two requests. getYzm and check each go through the LoginModelImpl built in
 * initModel with mView. Each parses its reply with a matching LoginJsonUtils reader before calling
 * the view's callback. Neither listener overrides onFailure, so a failure gets only
 * TransactionListener's own handling, which was given mView.
 */
package com.lorlaro.sport.modules.login.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.LoginJsonUtils;
import com.lorlaro.sport.modules.login.model.ILoginModel;
import com.lorlaro.sport.modules.login.model.LoginModelImpl;
import com.lorlaro.sport.modules.login.view.ILoginView;
import com.lorlaro.sport.modules.login.vo.request.CheckYzmRequest;
import com.lorlaro.sport.modules.login.vo.request.GetYzmRequest;
import com.lorlaro.sport.modules.login.vo.response.GetYzmResponse;

public class LoginPresenterImpl extends BasePresenter<ILoginView> implements ILoginPresenter {

    /**
     * Assigned only in initModel; calling getYzm or check before then throws NullPointerException
     * on this null field.
     */
    ILoginModel iLoginModel;

    public LoginPresenterImpl(ILoginView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        iLoginModel = new LoginModelImpl(mView);
    }

    @Override
    public void getYzm(GetYzmRequest request) {
        iLoginModel.getYzm(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                // super.onSuccess sees the raw result before it is parsed and passed to
                // getYzmCallback.
                super.onSuccess(result);
                GetYzmResponse response = LoginJsonUtils.readGetYzmResponse(result);
                mView.getYzmCallback(response);
            }
        });
    }

    @Override
    public void check(CheckYzmRequest request) {
        iLoginModel.check(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.checkYzmCallback(LoginJsonUtils.readCheckYzmResponse(result));
            }
        });
    }
}
