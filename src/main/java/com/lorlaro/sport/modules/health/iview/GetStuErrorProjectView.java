/*
 * Extends IBaseView with a single callback taking a GetStudentHealthErrorProjectResponse and
 * declares no error callback.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetStudentHealthErrorProjectResponse;

public interface GetStuErrorProjectView extends IBaseView {

    void getStuErrorProjectCallBack(GetStudentHealthErrorProjectResponse response);
}
