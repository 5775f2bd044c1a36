/*
 * Receives a textbook study-record upload result from UploadBookPresenterImpl: a
 * CallbackBaseResponse or a bare error call.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface UoloadBookView extends IBaseView{

    void uploadBookCallback(CallbackBaseResponse callbackBaseResponse);

    void uploadBookError();
}
