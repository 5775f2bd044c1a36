/*
 * Extends IBaseView with a callback taking a GetHealthTraceRecordResponse and an error callback
 * that carries no data at all.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetHealthTraceRecordResponse;

public interface GetHealthTraceRecordView extends IBaseView {
    void getHealthTraceRecordCallBack(GetHealthTraceRecordResponse response);

    void getHealthTraceRecordError();
}
