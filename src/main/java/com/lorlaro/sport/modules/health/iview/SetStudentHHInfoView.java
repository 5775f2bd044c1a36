/*
 * Extends IBaseView with a single callback taking GetStudentHeartHealthResponse from the main
 * module's response package.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;

public interface SetStudentHHInfoView extends IBaseView {

    void setInfoCallBack(GetStudentHeartHealthResponse response);
}
