/*
 * Sends a student's heart-health record through HeartHealthAssessmentModel from the main module.
 * setStudentWenAppRecord passes the request on. The reply is parsed as
 * GetStudentHeartHealthResponse and given to setInfoCallBack, or null is given on failure.
 * initModel must run first, because the model field is assigned only there.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.SetStudentHHInfoView;
import com.lorlaro.sport.modules.health.request.SetStudentWenAppRequest;
import com.lorlaro.sport.modules.main.model.HeartHealthAssessmentModel;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class SetStudentHHInfoPresenter extends BasePresenter<SetStudentHHInfoView> {
    /**
     * This is the main module's heart-health model, used here for a write.
     */
    HeartHealthAssessmentModel getAssessmentModel;
    public SetStudentHHInfoPresenter(SetStudentHHInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getAssessmentModel=new HeartHealthAssessmentModel();
    }

    public void setStudentWenAppRecord(SetStudentWenAppRequest request) {
        getAssessmentModel.setStudentWenAppRecord(request,
                new TransactionListener(){
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The reply to this write is parsed as a GetStudentHeartHealthResponse and
                        // not as a bare BaseResponse.
                        mView.setInfoCallBack(JsonUtils.deserialize(result, GetStudentHeartHealthResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        // A null argument is the view's only signal of a network failure.
                        mView.setInfoCallBack(null);
                    }
                });
    }
}
