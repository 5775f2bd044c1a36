/*
 * Presenter contract pairing getYzm and check; each starts a request from its own request type and
 * returns void.
 */
package com.lorlaro.sport.modules.login.presenter;

import com.lorlaro.sport.modules.login.vo.request.CheckYzmRequest;
import com.lorlaro.sport.modules.login.vo.request.GetYzmRequest;

public interface ILoginPresenter {
    void getYzm(GetYzmRequest request);

    void check(CheckYzmRequest request);
}
