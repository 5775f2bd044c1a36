/*
 * Extends IBaseView with a single callback taking a GetPhysicalTrainListResponse; no error
 * callback is declared.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainListResponse;

public interface GetPhysicalTrainView extends IBaseView {

    void getPhysicalTrainCallback(GetPhysicalTrainListResponse response);

}
