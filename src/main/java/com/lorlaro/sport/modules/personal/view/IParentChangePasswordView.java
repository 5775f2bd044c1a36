/*
 * The success callback receives a ParentChangePasswordResponse, while the error callback receives
 * only an int position and no response.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.response.ParentChangePasswordResponse;

public interface IParentChangePasswordView extends IBaseView {
    void getParentChangePasswordCallback(ParentChangePasswordResponse response);
    void getParentChangePasswordErrorCallback(int position);
}
