/*
 * Extends IBaseView with a callback taking a HeartAnswerDetailResponse and an error callback that
 * carries a String message.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HeartAnswerDetailResponse;

public interface HeartReportDetailView extends IBaseView {

    void getHeartReportDetailCallBack(HeartAnswerDetailResponse response);

    void getHeartReportDetailError(String message);
}
