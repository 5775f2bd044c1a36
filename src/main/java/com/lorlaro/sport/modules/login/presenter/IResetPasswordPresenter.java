/*
 * Presenter contract with a single void reset call taking a ResetPasswordRequest.
 */
package com.lorlaro.sport.modules.login.presenter;

import com.lorlaro.sport.modules.login.vo.request.ResetPasswordRequest;

public interface IResetPasswordPresenter {
    void reset(ResetPasswordRequest request);
}
