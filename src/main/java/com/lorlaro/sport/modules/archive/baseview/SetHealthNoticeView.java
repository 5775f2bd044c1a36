/*
 * Success receives a JkdDaySignResponse, the same type CreatArchivesView uses; failure has no
 * arguments.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;

public interface SetHealthNoticeView extends IBaseView {

    void setHealthNoticeBack(JkdDaySignResponse response);

    void setHealthNoticeError();
}
