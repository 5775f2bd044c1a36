/*
 * Marks a student health plan complete through the shared health-plan model and reports to the
 * view through one callback. Success passes a parsed CompleteHealthPlanResponse, and failure
 * passes null to the same method. The view therefore tells the two cases apart by checking for
 * null.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.CompleteHealthPlanView;
import com.lorlaro.sport.modules.archive.model.GetCustomHealthPlanModel;
import com.lorlaro.sport.modules.archive.vo.CompleteHealthPlanRequest;
import com.lorlaro.sport.modules.archive.vo.CompleteHealthPlanResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class CompleteHealthPlanPresenter extends BasePresenter<CompleteHealthPlanView> {
    /**
     * Package-private and assigned in initModel, before completeStudentHealthPlan can use it.
     */
    GetCustomHealthPlanModel model;

    public CompleteHealthPlanPresenter(CompleteHealthPlanView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        model = new GetCustomHealthPlanModel();
    }

    public void completeStudentHealthPlan(CompleteHealthPlanRequest request) {
        model.completeStudentHealthPlan(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.completeHealthPlanCallBack(JsonUtils.deserialize(message, CompleteHealthPlanResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null here is the failure signal, so the view's callback must handle a null
                // argument.
                mView.completeHealthPlanCallBack(null);

            }
        });
    }
}
