/*
 * Extends IBaseView with one callback taking a CreatConsultDepartmentResponse; no error callback
 * is declared here.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.CreatConsultDepartmentResponse;

public interface CreatConsultDepartmentView extends IBaseView {
    void creatConsultDepartmentCallBack(CreatConsultDepartmentResponse response);
}
