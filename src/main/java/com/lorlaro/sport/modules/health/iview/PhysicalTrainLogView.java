/*
 * Extends IBaseView so startTrainCallBack receives a plain BaseResponse while endTrainCallBack
 * receives a PhysicalTrainLogResponse; neither has an error counterpart.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.PhysicalTrainLogResponse;

public interface PhysicalTrainLogView extends IBaseView {
    void startTrainCallBack(BaseResponse response);

    void endTrainCallBack(PhysicalTrainLogResponse response);
}
