/*
 * The success callback receives a ParentResetPasswordResponse, while the error callback receives
 * only an int position and no response object.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.response.ParentResetPasswordResponse;

public interface IParentResetPasswordView extends IBaseView {
    void getParentResetPasswordCallback(ParentResetPasswordResponse response);
    void getParentResetPasswordErrorCallback(int position);
}
