/*
 * Callback pair: one method receives a GetStepDetailResponse on success, and the other reports
 * failure with no details.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.GetStepDetailResponse;

public interface GetStepDetailView extends IBaseView {
    void getStepDetailCallBack(GetStepDetailResponse response);
    void getStepDetailError();
}
