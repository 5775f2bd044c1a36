/*
 * Uploads a student's health error information. uploadStudentHealthErrorInfo sends the
 * UploadErrorRequest through GetStudentErrorModel. A successful reply is parsed as a plain
 * BaseResponse for uploadErrorCallBack. A network failure sends null to that same callback. The
 * model is assigned only in initModel, so calling the upload earlier would find the field unset.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.UploadErrorView;
import com.lorlaro.sport.modules.health.model.GetStudentErrorModel;
import com.lorlaro.sport.modules.health.request.UploadErrorRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class UploadErrorProjectPresenter extends BasePresenter<UploadErrorView>{
    GetStudentErrorModel getStudentErrorModel;

    public UploadErrorProjectPresenter(UploadErrorView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getStudentErrorModel=new GetStudentErrorModel();
    }

    public void uploadStudentHealthErrorInfo(UploadErrorRequest request){
        getStudentErrorModel.uploadStudentHealthErrorInfo(request,
                new TransactionListener(){
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Only the generic acknowledgement fields are mapped.
                        mView.uploadErrorCallBack(JsonUtils.deserialize(result, BaseResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        // Null here means the request failed at the network level, as distinct
                        // from a reply the server rejected.
                        mView.uploadErrorCallBack(null);
                    }
                });

    }
}
