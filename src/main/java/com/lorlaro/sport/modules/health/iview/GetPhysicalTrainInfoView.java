/*
 * Extends IBaseView with a single callback taking a GetPhysicalTrainInfoResponse; no error
 * callback is declared.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainInfoResponse;

public interface GetPhysicalTrainInfoView extends IBaseView {
    void getPhysicalTrainInfoCallback(GetPhysicalTrainInfoResponse response);

}
