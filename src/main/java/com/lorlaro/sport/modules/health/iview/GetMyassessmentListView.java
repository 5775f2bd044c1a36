/*
 * Extends IBaseView with a callback taking a MyAssessmentListResponse and an error callback that
 * passes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.MyAssessmentListResponse;

public interface GetMyassessmentListView extends IBaseView {

    void getMyAssessmentListCallback(MyAssessmentListResponse response);

    void getMyAssessmentListError();

}
