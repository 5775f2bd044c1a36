/*
 * Extends IBaseView with a callback taking a HealthPlanDetailResponse and an error callback that
 * passes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HealthPlanDetailResponse;

public interface HealthPlanDetailView extends IBaseView {
    void healthPlanDetailCallBack(HealthPlanDetailResponse response);

    void healthPlanDetailError();
}
