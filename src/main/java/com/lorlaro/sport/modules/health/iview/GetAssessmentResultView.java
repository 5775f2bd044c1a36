/*
 * Extends IBaseView with a callback taking a GetAssessmentResultResponse and an error callback
 * that reports failure without any arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetAssessmentResultResponse;

public interface GetAssessmentResultView extends IBaseView {
    void getAssessmentResultCallBack(GetAssessmentResultResponse response);

    void getAssessmentResultError();

}
