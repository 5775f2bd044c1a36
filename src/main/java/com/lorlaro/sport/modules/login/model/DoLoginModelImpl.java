/*
 * Implements IDoLoginModel by passing the LoginRequest to the inherited post helper at URLs.LOGIN;
 * the presenter's listener receives the raw response.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.login.vo.request.LoginRequest;

public class DoLoginModelImpl extends BaseModel implements IDoLoginModel {
    @Override
    public void login(LoginRequest request, TransactionListener listener) {
        post(URLs.LOGIN, request, listener);
    }
}
