/*
 * Extends IBaseView with one callback taking a GetConsultDepartmentListResponse; no error callback
 * is declared here.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetConsultDepartmentListResponse;

public interface GetConsultDepartmentView extends IBaseView {
    void getConsultDepartCallBack(GetConsultDepartmentListResponse response);
}
