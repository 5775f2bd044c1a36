/*
 * Extends IBaseView with a callback taking a GetStudentDayAskResultResponse and an error callback
 * that passes nothing.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResultResponse;

public interface GetDayAskResultView extends IBaseView {

    void getDayAskResultCallBack(GetStudentDayAskResultResponse response);

    void getDayAskResultError();

}
