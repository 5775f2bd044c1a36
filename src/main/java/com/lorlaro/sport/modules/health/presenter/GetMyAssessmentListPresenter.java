/*
 * Loads a student's completed assessment records through GetAssessmentModel, then reports the
 * parsed MyAssessmentListResponse or an error call to the view. initModel builds the model and has
 * to run before the request method is called.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetMyassessmentListView;
import com.lorlaro.sport.modules.health.model.GetAssessmentModel;
import com.lorlaro.sport.modules.health.request.GetMyAssessmentRequest;
import com.lorlaro.sport.modules.health.response.MyAssessmentListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetMyAssessmentListPresenter extends BasePresenter<GetMyassessmentListView> {

    /**
     * Assigned only in initModel, so the request method would dereference null if called earlier.
     */
    GetAssessmentModel getAssessmentModel;

    public GetMyAssessmentListPresenter(GetMyassessmentListView getMyassessmentListView) {
        super(getMyassessmentListView);
    }

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    //获取学生测评完成项目的测评记录
    public void studentHealthShopSignList(GetMyAssessmentRequest getMyAssessmentRequest) {
        // The call goes to getMyAssessment, and both outcomes land on the assessment-list methods
        // of the view.
        getAssessmentModel.getMyAssessment(getMyAssessmentRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getMyAssessmentListCallback(JsonUtils.deserialize(result, MyAssessmentListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getMyAssessmentListError();
            }
        });
    }
}
