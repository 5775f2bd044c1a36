/*
 * View callbacks for two separate loads, a health course list and a single course's info. Each has
 * its own success callback with a typed response and its own argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.HealthCourseInfoResponse;
import com.lorlaro.sport.modules.main.vo.response.HealthInformationListResponse;

public interface GetHealthInformationView extends IBaseView {
    void getHealthCourseListCallback(HealthInformationListResponse response);
    void getHealthCourseListError();

    void getHealthCourseInfoCallback(HealthCourseInfoResponse response);
    void getHealthCourseInfoError();
}
