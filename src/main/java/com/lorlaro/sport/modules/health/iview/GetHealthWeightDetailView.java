/*
 * Extends IBaseView with a callback taking a GetHealthWeightDetailResponse and an error callback
 * that carries no data at all.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetHealthWeightDetailResponse;

public interface GetHealthWeightDetailView extends IBaseView {
    void getHealthWeightDetailCallBack(GetHealthWeightDetailResponse response);

    void getHealthWeightDetailError();
}
