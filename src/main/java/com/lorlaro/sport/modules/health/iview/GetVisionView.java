/*
 * Extends IBaseView with a callback taking a GetVisionDetailResponse and an error callback with no
 * arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetVisionDetailResponse;

public interface GetVisionView extends IBaseView {
    void getVisionDetailCallBack(GetVisionDetailResponse response);

    void getVisionDetailError();

}
