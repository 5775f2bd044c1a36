/*
 * Serves a health-course screen with two independent requests through one
 * GetHealtnCourseListModelImp: a course list and a single course's task info. Each method wraps
 * its own listener and deserializes its response into its own type, HealthInformationListResponse
 * or HealthCourseInfoResponse. Each reports to its own pair of view callbacks, so a failure of one
 * call does not touch the other's view methods. Both methods use the model built in initModel.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetHealtnCourseListModelImp;
import com.lorlaro.sport.modules.main.view.GetHealthInformationView;
import com.lorlaro.sport.modules.main.vo.request.HealthCourseInfoRequest;
import com.lorlaro.sport.modules.main.vo.request.HealthInformationListRequest;
import com.lorlaro.sport.modules.main.vo.response.HealthCourseInfoResponse;
import com.lorlaro.sport.modules.main.vo.response.HealthInformationListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class HealthCourseListPresenterImp extends BasePresenter<GetHealthInformationView> {
    /**
     * Shared by both request methods, and null until initModel runs.
     */
    GetHealtnCourseListModelImp modelImp;

    public HealthCourseListPresenterImp(GetHealthInformationView view) {
        super(view);
    }

    @Override
    public void initModel() {
        modelImp = new GetHealtnCourseListModelImp();
    }
    /**
     * The list request goes to the model's studentHealthCourseList, and the result goes to the
     * view's course-list callbacks.
     */
    public void getCourseHealthList(HealthInformationListRequest request){
        modelImp.studentHealthCourseList(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHealthCourseListCallback(JsonUtils.deserialize(response,HealthInformationListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHealthCourseListError();
            }
        });
    }
    /**
     * Course detail request, reported through getHealthCourseInfoCallback or
     * getHealthCourseInfoError.
     */
    public void studentHealthTaskCourseInfo(HealthCourseInfoRequest request){
        modelImp.studentHealthTaskCourseInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHealthCourseInfoCallback(JsonUtils.deserialize(response,HealthCourseInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHealthCourseInfoError();
            }
        });
    }
}
