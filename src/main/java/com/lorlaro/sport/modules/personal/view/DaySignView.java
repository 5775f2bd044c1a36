/*
 * Callbacks for two operations: each has a success method that receives a JkdDaySignResponse and
 * an error method with no arguments.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;

public interface DaySignView extends IBaseView {
    void daySignCallBack(JkdDaySignResponse jkdDaySignResponse);
    void daySignError();

    void setDaySignNoticeCallBack(JkdDaySignResponse daySignResponse);
    void setDaySignNoticeError();
}
