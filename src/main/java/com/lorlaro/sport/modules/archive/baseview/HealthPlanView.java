/*
 * Success delivers the HealthPlanResponse; getHealthPlanError signals failure without details.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.HealthPlanResponse;

public interface HealthPlanView extends IBaseView {

    void getHealthPlanSuccess(HealthPlanResponse response);

    void getHealthPlanError();
}
