/*
 * Extends IBaseView with a callback taking a GetHealthTiWenDetailResponse and an error callback
 * that carries no data at all.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetHealthTiWenDetailResponse;

public interface GetHealthTiWentDetailView extends IBaseView {

    void getHealthTiWentDetailCallBack(GetHealthTiWenDetailResponse response);

    void getHealthTiWentDetailError();
}
