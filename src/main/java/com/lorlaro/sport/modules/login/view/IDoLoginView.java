/*
 * Login view contract: success passes the LoginResponse with the user name, and failure passes
 * only an int code.
 */
package com.lorlaro.sport.modules.login.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;

public interface IDoLoginView extends IBaseView {

    void loginCallback(LoginResponse loginResponse, String userName);

    void loginErrorCallback(int code);
}
