/*
 * Sends the student's setting for accepting RTC message tips. The request goes to
 * HealthConsultDepartmentModel.setStudentAcceptMsgState. The reply is parsed as a BaseResponse for
 * setRtcMsgTipCallBack, and null is passed on failure. The model is private and assigned only in
 * initModel, which appears after the request method but must run before it.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.SetRtcMsgTipView;
import com.lorlaro.sport.modules.health.model.HealthConsultDepartmentModel;
import com.lorlaro.sport.modules.health.request.SetAcceptRtcMsgStateRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class SetRtcMsgTipImpl extends BasePresenter<SetRtcMsgTipView> {
    private HealthConsultDepartmentModel consultDepartmentModel;
    public SetRtcMsgTipImpl(SetRtcMsgTipView view) {
        super(view);
    }
    public void setStudentAcceptMsgState(SetAcceptRtcMsgStateRequest request) {
        // The presenter keeps no state between calls, so each toggle sends its own request and
        // gets its own callback.
        consultDepartmentModel.setStudentAcceptMsgState(request, new TransactionListener(){

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is mapped onto the generic BaseResponse, the same type this package
                // uses for other plain acknowledgements.
                mView.setRtcMsgTipCallBack(JsonUtils.deserialize(result, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.setRtcMsgTipCallBack(null);
            }
        });
    }

    @Override
    public void initModel() {
        consultDepartmentModel=new HealthConsultDepartmentModel();
    }
}
