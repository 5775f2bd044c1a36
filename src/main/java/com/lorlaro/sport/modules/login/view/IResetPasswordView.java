/*
 * View contract that receives the ResetPasswordResponse through resetCallback and declares no
 * separate error callback.
 */
package com.lorlaro.sport.modules.login.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.login.vo.response.ResetPasswordResponse;

public interface IResetPasswordView extends IBaseView {

    void resetCallback(ResetPasswordResponse resetPasswordResponse);
}
