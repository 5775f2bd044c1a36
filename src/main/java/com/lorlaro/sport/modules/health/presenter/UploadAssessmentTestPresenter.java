/*
 * Uploads spine-health check results. spineHealthCheckingUpload forwards the
 * UploadAssessmentRequest to GetAssessmentModel. It then delivers either a parsed
 * UploadAssessmentResponse to uploadAssessmentCallback or a plain failure to
 * uploadAssessmentError. The model field is assigned only in initModel, so that must run before
 * uploading.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.UploadAssessmentView;
import com.lorlaro.sport.modules.health.model.GetAssessmentModel;
import com.lorlaro.sport.modules.health.request.UploadAssessmentRequest;
import com.lorlaro.sport.modules.health.response.UploadAssessmentResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class UploadAssessmentTestPresenter extends BasePresenter<UploadAssessmentView>{
    GetAssessmentModel getAssessmentModel;
    public UploadAssessmentTestPresenter(UploadAssessmentView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getAssessmentModel=new GetAssessmentModel();
    }

    public void spineHealthCheckingUpload(UploadAssessmentRequest request){
        // Each upload gets its own listener, so overlapping uploads each produce a separate
        // callback.
        getAssessmentModel.spineHealthCheckingUpload(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.uploadAssessmentCallback(JsonUtils.deserialize(result, UploadAssessmentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is dropped here; the view receives no error details.
                mView.uploadAssessmentError();
            }
        });
    }
}
