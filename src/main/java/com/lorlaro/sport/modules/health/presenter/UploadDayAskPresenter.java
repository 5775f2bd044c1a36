/*
 * Uploads an UploadDayAskRequest through DayAskModel.uploadDayAsk. A successful reply is parsed
 * into UploadDayAskAnswerResponse and passed to uploadDayaskCallBack. A network failure calls
 * uploadDayaskError with no arguments. The model exists only after initModel has assigned it.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.UploadDayaskView;
import com.lorlaro.sport.modules.health.model.DayAskModel;
import com.lorlaro.sport.modules.health.request.UploadDayAskRequest;
import com.lorlaro.sport.modules.health.response.UploadDayAskAnswerResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class UploadDayAskPresenter extends BasePresenter<UploadDayaskView> {
    DayAskModel dayAskModel;
    public UploadDayAskPresenter(UploadDayaskView view) {
        super(view);
    }

    @Override
    public void initModel() {
        dayAskModel = new DayAskModel();
    }

    public void uploadDayAsk(UploadDayAskRequest request){
        // The request is passed to the model unchanged; this presenter adds nothing to it.
        dayAskModel.uploadDayAsk(request,new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.uploadDayaskCallBack(JsonUtils.deserialize(result, UploadDayAskAnswerResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Success and failure use separate view methods, so the success callback never
                // receives null from this path.
                mView.uploadDayaskError();
            }
        });
    }
}
