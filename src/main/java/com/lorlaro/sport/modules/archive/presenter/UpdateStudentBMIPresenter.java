/*
 * Updates a student's health-plan target and reports the outcome to an UpdateStudnetBMIView
 * through a single callback. updateStudentHealthPlanTarget passes the
 * UpdateStudentHeanthNewTargetRequest to GetCustomHealthPlanModel. The reply is parsed as an
 * UpdateStudentBMIResponse, or null is sent on network failure. initModel must create the model
 * first.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.UpdateStudnetBMIView;
import com.lorlaro.sport.modules.archive.model.GetCustomHealthPlanModel;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentBMIResponse;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentHeanthNewTargetRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class UpdateStudentBMIPresenter extends BasePresenter<UpdateStudnetBMIView> {

    /**
     * Package-private and assigned only in initModel. It stays null until then, so calling
     * updateStudentHealthPlanTarget earlier throws NullPointerException.
     */
    GetCustomHealthPlanModel model;

    public UpdateStudentBMIPresenter(UpdateStudnetBMIView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        model = new GetCustomHealthPlanModel();
    }

    public void updateStudentHealthPlanTarget(UpdateStudentHeanthNewTargetRequest request) {

        model.updateStudentHealthPlanTarget(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.updateStudnetBMIView(JsonUtils.deserialize(response, UpdateStudentBMIResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                // Failure reuses the success callback with null. updateStudnetBMIView must tell a
                // missing response apart from a parsed one.
                mView.updateStudnetBMIView(null);
            }
        });
    }
}
