/*
 * Presenter for logging in. Both login overloads send the LoginRequest through the IDoLoginModel
 * created in initModel, and both deserialize the reply into a LoginResponse. The one-argument
 * overload gives loginCallback the parsed object along with the raw JSON string, and reports
 * network failure as loginErrorCallback(-2). The overload taking an Activity parses the reply but
 * makes no view call on either path.
 */
package com.lorlaro.sport.modules.login.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.model.DoLoginModelImpl;
import com.lorlaro.sport.modules.login.model.IDoLoginModel;
import com.lorlaro.sport.modules.login.view.IDoLoginView;
import com.lorlaro.sport.modules.login.vo.request.LoginRequest;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class DoLoginPresenterImpl extends BasePresenter<IDoLoginView> implements IDoLoginPresenter {
    private IDoLoginModel iDoLoginModel;
    /**
     * handleMessage only delegates to the superclass, so any message sent to this handler gets
     * plain Handler behaviour.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    };

    public DoLoginPresenterImpl(IDoLoginView view) {
        super(view);
    }

    @Override
    public void login(LoginRequest request) {
        iDoLoginModel.login(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // The raw result string travels with the parsed response, so the view can read
                // either form.
                LoginResponse response = JsonUtils.deserialize(result, LoginResponse.class);
                mView.loginCallback(response, result);
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // -2 is the only code this presenter sends to loginErrorCallback, and it is sent
                // only on network failure.
                mView.loginErrorCallback(-2);
            }
        });
    }

    @Override
    public void login(LoginRequest request, Activity activity) {
        iDoLoginModel.login(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                LoginResponse response = JsonUtils.deserialize(result, LoginResponse.class);
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
            }
        });
    }

    @Override
    public void initModel() {
        iDoLoginModel = new DoLoginModelImpl();
    }
}
