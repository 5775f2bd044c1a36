/*
 * The success callback takes a general CallbackBaseResponse rather than a dedicated type; the
 * error callback carries nothing.
 */
package com.lorlaro.sport.modules.personal.vo;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface SetStepView extends IBaseView {
    void setStepSuccess(CallbackBaseResponse callbackBaseResponse);
    void setStepError();
}
