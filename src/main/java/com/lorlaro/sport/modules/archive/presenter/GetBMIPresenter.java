/*
 * Requests a student health-plan record through the shared health-plan model and gives it to the
 * view. getStudentHealthPlanTZRecord sends a GetHPRecordRequest and calls
 * getStudentHealthPlanCallback with a parsed GetStudentHealthPlanResponse on success or with null
 * on failure. A single view method therefore covers both results.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetStudentHealthPlanView;
import com.lorlaro.sport.modules.archive.model.GetCustomHealthPlanModel;
import com.lorlaro.sport.modules.archive.vo.GetHPRecordRequest;
import com.lorlaro.sport.modules.archive.vo.GetStudentHealthPlanResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetBMIPresenter extends BasePresenter<GetStudentHealthPlanView> {
    /**
     * Package-private and assigned in initModel, which must precede any record request.
     */
    GetCustomHealthPlanModel model;

    public GetBMIPresenter(GetStudentHealthPlanView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
      model = new GetCustomHealthPlanModel();
    }

    /**
     *  获取学生健康计划记录
     * @param request
     */
    public void getStudentHealthPlanTZRecord(GetHPRecordRequest request) {
        model.getStudentHealthPlanTZRecord(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.getStudentHealthPlanCallback(JsonUtils.deserialize(message, GetStudentHealthPlanResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null marks the failure case for the shared callback.
                mView.getStudentHealthPlanCallback(null);
            }
        });
    }
}
