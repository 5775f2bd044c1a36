/*
 * Extends IBaseView with a callback taking a GetHealthTraceResultResponse and an error callback
 * that passes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetHealthTraceResultResponse;

public interface HealthTraceIndexView extends IBaseView {

    void healthTraceIndexCallBack(GetHealthTraceResultResponse response);

    void healthTraceIndexError();
}
