/*
 * Extends IBaseView with a single callback taking a GetMyPhysicalTrainResponse; no error callback
 * is declared.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetMyPhysicalTrainResponse;

public interface IGetPhysicalTrainRecordView extends IBaseView {

    void getPhysicalTrainRecordCallBack(GetMyPhysicalTrainResponse response);
}
