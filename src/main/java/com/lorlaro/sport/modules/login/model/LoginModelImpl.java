/*
 * Implements ILoginModel by sending each request type to its own URL constant, GET_YZM or
 * CHECK_YZM, through the inherited get helper. The view passed to the constructor goes to
 * BaseModel.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.login.vo.request.CheckYzmRequest;
import com.lorlaro.sport.modules.login.vo.request.GetYzmRequest;

public class LoginModelImpl extends BaseModel implements ILoginModel {
    public LoginModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * Both methods forward the listener untouched, so the reply is parsed in the listener's
     * onSuccess and not here.
     */
    @Override
    public void getYzm(GetYzmRequest request, TransactionListener listener) {
        get(URLs.GET_YZM, request, listener);
    }

    @Override
    public void check(CheckYzmRequest request, TransactionListener listener) {
        get(URLs.CHECK_YZM, request, listener);
    }
}
