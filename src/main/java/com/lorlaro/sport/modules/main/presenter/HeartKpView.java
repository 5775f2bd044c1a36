/*
 * Callbacks used by HeartKpPresenter: one receives the parsed HeartKpResponse and one signals
 * failure.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.request.HeartKpResponse;

public interface HeartKpView extends IBaseView {
    void getHeartKpCallback(HeartKpResponse response);
    void getHeartError();
}
