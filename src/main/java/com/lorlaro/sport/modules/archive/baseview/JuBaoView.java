/*
 * Receives the BaseResponse of the juboa call, or a bare error.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface JuBaoView extends IBaseView {

    void juboaCallBack(BaseResponse response);

    void juboaError();
}
