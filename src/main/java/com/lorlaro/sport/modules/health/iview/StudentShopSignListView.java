/*
 * View contract that pairs a trigger method, getStudentShopSignList, with the callback receiving
 * the sign-list response; no error callback is declared.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetStudentHealthShopSignListResponse;

public interface StudentShopSignListView extends IBaseView{
    void getStudentShopSignList();
    void getStudentShopSignListCallBack(GetStudentHealthShopSignListResponse response);
}
