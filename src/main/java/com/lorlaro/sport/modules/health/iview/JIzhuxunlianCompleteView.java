/*
 * Extends IBaseView with a callback receiving a plain BaseResponse and an argument-free error
 * callback.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface JIzhuxunlianCompleteView extends IBaseView {
    void getJizhuXunlianComplete(BaseResponse response);

    void getJizhuXunlianCompleteError();
}
