/*
 * Success and error callbacks for two steps, sending and binding; only the send success receives a
 * response object.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.SendYZMResponse;

public interface IBindPhoneView extends IBaseView {
    void sendYZMCallBack(SendYZMResponse response);
    void sendYZMCallBackError();
    void bindPhoneCallBack();
    void bindPhoneCallBackError();
}
