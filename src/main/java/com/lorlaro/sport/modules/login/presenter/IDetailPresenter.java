/*
 * Presenter contract whose single method takes a RegistRequest and returns nothing.
 */
package com.lorlaro.sport.modules.login.presenter;

import com.lorlaro.sport.modules.login.vo.request.RegistRequest;

public interface IDetailPresenter {
    /**
     * 完成详细的注册
     *
     * @param request
     */
    void done(RegistRequest request);
}
