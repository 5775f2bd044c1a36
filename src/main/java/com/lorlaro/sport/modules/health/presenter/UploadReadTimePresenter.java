/*
 * Sends an UploadReadTimeRequest through UploadReadTimeModel.studentCompleteHealthCourse. A
 * successful reply is parsed into UploadReadTimeResponse for uploadReadTimeCallBack. A failure
 * calls uploadReadTimeError. Unlike the other presenters here, it builds its listener with mView
 * passed in, and what that does is decided inside TransactionListener. The model field is set only
 * in initModel.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.UploadReadTimeResponse;
import com.lorlaro.sport.modules.health.iview.UploadReadTimeView;
import com.lorlaro.sport.modules.health.model.UploadReadTimeModel;
import com.lorlaro.sport.modules.health.request.UploadReadTimeRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class UploadReadTimePresenter extends BasePresenter<UploadReadTimeView> {
    UploadReadTimeModel getHealthModel;

    public UploadReadTimePresenter(UploadReadTimeView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new UploadReadTimeModel();
    }

    /**
     * Despite its name, this method only sends the read-time request; its sole result is that
     * call's reply.
     */
    public void getHealthInfo(UploadReadTimeRequest request) {
        getHealthModel.studentCompleteHealthCourse(request,
                new TransactionListener(mView){
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        mView.uploadReadTimeCallBack(JsonUtils.deserialize(result, UploadReadTimeResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        // The view receives no exception; it is told only that the call failed.
                        mView.uploadReadTimeError();
                    }
                } );
    }
}
