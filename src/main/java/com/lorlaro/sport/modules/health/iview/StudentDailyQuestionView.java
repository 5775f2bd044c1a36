/*
 * Callback contract for a daily-question screen: one success callback receives the question list,
 * another receives the done-state response, and an error callback carries no response object.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResponse;

public interface StudentDailyQuestionView extends IBaseView{

    void getstudentDailyQuestionCallBack(GetStudentDayAskResponse response);

    void getstudentDailyQuestionDoneCallBack(GetStudentDayAskDoneResponse response);

    void getstudentDailyQuestionError();
}
