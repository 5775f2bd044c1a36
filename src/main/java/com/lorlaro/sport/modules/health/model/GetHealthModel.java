/*
 * Request layer for student health records: project info and the project list, record category
 * info, abnormal-item advice, record results and details, home-school question info, and the
 * healthYuce call. Each method pairs an endpoint from URLs with an optional request object and the
 * caller's listener. getStudentHomeSchoolQuestionInfo is the only call that uses post.
 * getHealthList picks its overload according to whether a request was supplied.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.CateRecordRequest;
import com.lorlaro.sport.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.sport.modules.health.request.GetHealthInfoRequest;
import com.lorlaro.sport.modules.health.request.GetStudentHomeSchoolQuestionInfoRequest;

public class GetHealthModel extends BaseModel {

    public void getHealthInfo(GetHealthInfoRequest mhealthInfoRequest, TransactionListener listener) {
        this.get(URLs.getStudentHealthProjectInfo, mhealthInfoRequest, listener);
    }

    public void getStudentHealthRecordCateInfo(CateRecordRequest mhealthInfoRequest, TransactionListener listener) {
        this.get(URLs.getStudentHealthRecordCateInfo, mhealthInfoRequest, listener);
    }

    /**
     * A null request is allowed here and selects the two-argument get, so no request object is
     * sent; any non-null CateRecordRequest is passed along.
     */
    public void getHealthList(CateRecordRequest mhealthListRequest, TransactionListener listener) {
        if(mhealthListRequest==null){
            this.get(URLs.getStudentHealthProjectList, listener);
        }else {
            this.get(URLs.getStudentHealthProjectList, mhealthListRequest, listener);
        }

    }

    public void getHealthAdviceList(GetHealthAdviseRequest mgetHealthAdviseRequest, TransactionListener listener) {
        this.get(URLs.getStudentHealthUnnormalAdvice, mgetHealthAdviseRequest, listener);
    }

    /**
     * This call and getHealthResultNewList both take GetHealthAdviseRequest and differ only in the
     * endpoint: getStudentHealthRecordInfo here, getStudentHealthRecordDetail there.
     */
    public void getHealthResultList(GetHealthAdviseRequest mgetHealthAdviseRequest, TransactionListener listener) {
        this.get(URLs.getStudentHealthRecordInfo, mgetHealthAdviseRequest, listener);
    }

    public void getHealthResultNewList(GetHealthAdviseRequest mgetHealthAdviseRequest, TransactionListener listener) {
        this.get(URLs.getStudentHealthRecordDetail, mgetHealthAdviseRequest, listener);
    }

    public void getStudentHomeSchoolQuestionInfo(GetStudentHomeSchoolQuestionInfoRequest request, TransactionListener listener) {
        this.post(URLs.getStudentHomeSchoolQuestionInfo, request, listener);
    }

    public void healthYuce(TransactionListener listener) {
        this.get(URLs.healthYuce, listener);
    }

}
