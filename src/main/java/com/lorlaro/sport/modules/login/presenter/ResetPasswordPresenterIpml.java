/*
 * Presenter for password reset. reset sends the request through the ResetPasswordModelImpl created
 * in initModel. It parses the reply with LoginJsonUtils.readResetPasswordResponse and passes the
 * result to resetCallback. The listener is made without a view and overrides only onSuccess, so
 * the view gets no reset callback when the network fails.
 */
package com.lorlaro.sport.modules.login.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.LoginJsonUtils;
import com.lorlaro.sport.modules.login.model.IResetPasswordModel;
import com.lorlaro.sport.modules.login.model.ResetPasswordModelImpl;
import com.lorlaro.sport.modules.login.view.IResetPasswordView;
import com.lorlaro.sport.modules.login.vo.request.ResetPasswordRequest;
import com.lorlaro.sport.modules.login.vo.response.ResetPasswordResponse;

public class ResetPasswordPresenterIpml extends BasePresenter<IResetPasswordView> implements IResetPasswordPresenter {
    /**
     * Null until initModel runs, so reset relies on that call having come first.
     */
    private IResetPasswordModel iResetPasswordModel;

    public ResetPasswordPresenterIpml(IResetPasswordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iResetPasswordModel = new ResetPasswordModelImpl();
    }

    @Override
    public void reset(ResetPasswordRequest request) {
        iResetPasswordModel.reset(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                ResetPasswordResponse response = LoginJsonUtils.readResetPasswordResponse(result);
                mView.resetCallback(response);
            }
        });
    }
}
