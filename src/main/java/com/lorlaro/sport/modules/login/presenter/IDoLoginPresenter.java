/*
 * Presenter contract with two login overloads: one takes only the LoginRequest, the other also
 * takes an Activity.
 */
package com.lorlaro.sport.modules.login.presenter;

import android.app.Activity;

import com.lorlaro.sport.modules.login.vo.request.LoginRequest;

public interface IDoLoginPresenter {

    /**
     * 发起登录请求
     */
    void login(LoginRequest request);

    void login(LoginRequest request, Activity activity);

}
