/*
 * Handles a student's text chat through HealthConsultDepartmentModel: loading the newest and the
 * older messages, marking messages read, and sending a message. The newest and older loads use the
 * same model call and differ only in the flg value written into the request before it goes out.
 * Each failure calls the matching view method with null, so every view callback must accept null.
 * Sending also passes an RtcSendMsgBean through the model and back to the view. initModel creates
 * the model and must run before any request.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.bean.RtcSendMsgBean;
import com.lorlaro.sport.modules.health.iview.GetStudnetMsgView;
import com.lorlaro.sport.modules.health.model.HealthConsultDepartmentModel;
import com.lorlaro.sport.modules.health.request.GetStudentMsgRequest;
import com.lorlaro.sport.modules.health.request.ReadStudentMsgRequest;
import com.lorlaro.sport.modules.health.request.SendStudentMsgRequest;
import com.lorlaro.sport.modules.health.response.GetStudentMsgResponse;
import com.lorlaro.sport.modules.health.response.SendMsgResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetRtcMsgImpl extends BasePresenter<GetStudnetMsgView> {

    /**
     * Assigned only in initModel, and all four request methods use it without a null check.
     */
    private HealthConsultDepartmentModel consultDepartmentModel;

    public GetRtcMsgImpl(GetStudnetMsgView getStudnetMsgView) {
        super(getStudnetMsgView);
    }

    //最新的文字消息
    public void getStudentNewTextMessage(GetStudentMsgRequest getStudentMsgRequest){
        // Setting 0 here overwrites any flg the caller set, because the caller's request object is
        // changed in place.
        getStudentMsgRequest.flg = 0;
        consultDepartmentModel.getStudentTextMessage(getStudentMsgRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getStudentNewMsgCallBack(JsonUtils.deserialize(result, GetStudentMsgResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStudentNewMsgCallBack(null);

            }
        });
    }


    //历史的文字消息
    public void getStudentOldTextMessage(GetStudentMsgRequest getStudentMsgRequest){
        // Setting 1 lets one model method serve both loads. The caller's request keeps flg 1
        // afterwards, so reusing it for a newest-message load depends on getStudentNewTextMessage
        // resetting it to 0, which that method does.
        getStudentMsgRequest.flg = 1;
        consultDepartmentModel.getStudentTextMessage(getStudentMsgRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getStudentOldMsgCallBack(JsonUtils.deserialize(result, GetStudentMsgResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStudentOldMsgCallBack(null);
            }
        });
    }

    //读取消息
    public void readStudentMsg(ReadStudentMsgRequest readStudentMsgRequest){
        consultDepartmentModel.readStudentMsg(readStudentMsgRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed as a plain BaseResponse, since no message data is read from this reply.
                mView.readMsgCallBack(JsonUtils.deserialize(result, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.readMsgCallBack(null);
            }
        });
    }

    //发送消息
    public void sendStudentTextMessage(SendStudentMsgRequest sendStudentMsgRequest, RtcSendMsgBean rtcSendMsgBean){
        // The bean goes to the model alongside the request. The two-argument listener methods are
        // overridden so the object delivered with the result can be passed on to the view.
        consultDepartmentModel.sendStudentTextMessage(sendStudentMsgRequest,rtcSendMsgBean, new TransactionListener() {
            @Override
            public void onSuccess(String result, Object o) {
                super.onSuccess(result, o);
                // The object is cast to RtcSendMsgBean, so anything else arriving here would throw
                // ClassCastException. The view receives it next to the parsed SendMsgResponse to
                // match the reply to the message it sent.
                mView.sendMsgCallBack(JsonUtils.deserialize(result, SendMsgResponse.class),(RtcSendMsgBean)o);

            }

            @Override
            public void onFailure(NetWorkException e, Object o) {
                super.onFailure(e, o);
                // On failure the response is null but the bean still reaches the view, so the view
                // knows which message did not go through.
                mView.sendMsgCallBack(null,(RtcSendMsgBean)o);

            }
        });
    }

    @Override
    public void initModel() {
        consultDepartmentModel = new HealthConsultDepartmentModel();
    }
}
