/*
 * Extends IBaseView with a callback taking a GetPhysicalDetailResponse and an error callback that
 * carries no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetPhysicalDetailResponse;

public interface GetHealthPhyDetailView extends IBaseView {
    void getHealthPhyDetailCallBack(GetPhysicalDetailResponse response);

    void getHealthPhyDetailError();
}
