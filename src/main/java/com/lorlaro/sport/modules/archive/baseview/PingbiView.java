/*
 * Receives the BaseResponse of the pingbi call, or a bare error.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface PingbiView extends IBaseView {

    void pingbiCallBack(BaseResponse response);

    void pingbiError();
}
