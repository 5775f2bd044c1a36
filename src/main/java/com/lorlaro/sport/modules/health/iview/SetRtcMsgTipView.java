/*
 * Extends IBaseView with a single callback receiving a plain BaseResponse.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface SetRtcMsgTipView extends IBaseView {

    void setRtcMsgTipCallBack(BaseResponse response);

}
