/*
 * Model contract for sending a LoginRequest; the method returns void, so the outcome reaches the
 * caller only through the TransactionListener.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.vo.request.LoginRequest;

public interface IDoLoginModel {
    /**
     * 登录
     *
     * @param request
     * @param listener
     */
    void login(LoginRequest request, TransactionListener listener);
}
