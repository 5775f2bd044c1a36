/*
 * Two GET calls for health courses: the list comes from studentHealthCourseList using a
 * HealthInformationListRequest, and the course detail comes from studentHealthTaskCourseInfo using
 * a HealthCourseInfoRequest.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.HealthCourseInfoRequest;
import com.lorlaro.sport.modules.main.vo.request.HealthInformationListRequest;

public class GetHealtnCourseListModelImp extends BaseModel {
    public void studentHealthCourseList(HealthInformationListRequest healthInformationListRequest, TransactionListener transactionListener){
        get(URLs.studentHealthCourseList,healthInformationListRequest,transactionListener);
    }
    /**
     * The class holds no fields, so the list and detail calls share no state and each one stands
     * alone.
     */
    public void studentHealthTaskCourseInfo(HealthCourseInfoRequest healthCourseInfoRequest, TransactionListener transactionListener){
        get(URLs.studentHealthTaskCourseInfo,healthCourseInfoRequest,transactionListener);
    }
}
