/*
 * Callback contract whose success method takes a CallbackBaseResponse rather than a BaseResponse,
 * plus an error method that takes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface UploadHealthErrorView extends IBaseView{

    void uploadHealthErrorCallBack(CallbackBaseResponse response);

    void uploadHealthError();
}
