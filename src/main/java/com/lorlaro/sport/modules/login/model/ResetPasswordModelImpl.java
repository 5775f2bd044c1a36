/*
 * Implements IResetPasswordModel by sending the ResetPasswordRequest through the inherited get
 * helper at URLs.RESET. It uses the no-argument BaseModel constructor, so the listener alone
 * carries the result.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.login.vo.request.ResetPasswordRequest;

public class ResetPasswordModelImpl extends BaseModel implements IResetPasswordModel {
    @Override
    public void reset(ResetPasswordRequest request, TransactionListener listener) {
        get(URLs.RESET, request, listener);
    }
}
