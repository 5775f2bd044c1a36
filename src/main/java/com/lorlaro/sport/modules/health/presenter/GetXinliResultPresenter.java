/*
 * Fetches a child's questionnaire result detail through GetStudentErrorModel and delivers it to a
 * GetXinliChildInfoView. Both outcomes use the same view method, getXinliChildCallBack: it gets a
 * parsed GetXinliChildInfoResultResponse on success and null on failure. The model is created in
 * initModel, which must run before a request.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetXinliChildInfoView;
import com.lorlaro.sport.modules.health.model.GetStudentErrorModel;
import com.lorlaro.sport.modules.health.request.GetXinliChildResultInfoRequest;
import com.lorlaro.sport.modules.health.response.GetXinliChildInfoResultResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetXinliResultPresenter extends BasePresenter<GetXinliChildInfoView> {
    GetStudentErrorModel getStudentErrorModel;

    public GetXinliResultPresenter(GetXinliChildInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getStudentErrorModel = new GetStudentErrorModel();
    }


    public void getStudentWenChildResultInfo(GetXinliChildResultInfoRequest getStudentHeartHealthResultRequest) {
        getStudentErrorModel.getStudentWenChildResultInfo(getStudentHeartHealthResultRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getXinliChildCallBack(JsonUtils.deserialize(result, GetXinliChildInfoResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Failure is reported as a null response rather than through a separate error
                // method. The view's callback therefore has to check for null before reading the
                // response.
                mView.getXinliChildCallBack(null);
            }
        });
    }
}
