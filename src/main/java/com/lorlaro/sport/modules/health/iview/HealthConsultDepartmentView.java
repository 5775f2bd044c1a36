/*
 * Extends IBaseView with a single callback taking a HealthConsultDepartmentResponse; no error
 * callback is declared.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HealthConsultDepartmentResponse;

public interface HealthConsultDepartmentView extends IBaseView {
    void getDepartmentCallBack(HealthConsultDepartmentResponse response);
}
