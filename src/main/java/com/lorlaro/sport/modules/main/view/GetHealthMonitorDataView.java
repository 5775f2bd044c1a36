/*
 * View callbacks for health monitor data: a HealthMonitorDataResponse on success, or an
 * argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.HealthMonitorDataResponse;

public interface GetHealthMonitorDataView extends IBaseView {
    void getHealthMonitorDataCallback(HealthMonitorDataResponse response);
    void getHealthMonitorDataError();
}
