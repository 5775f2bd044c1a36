/*
 * Callback contract for submitting a health plan: success receives the submit response, and the
 * error callback receives nothing.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;

public interface SubmitHealthPlanView extends IBaseView{

    void submitHealthPlanCallback(HealthPlanSubmitResponse response);

    void submitHealthPlanError();
}
