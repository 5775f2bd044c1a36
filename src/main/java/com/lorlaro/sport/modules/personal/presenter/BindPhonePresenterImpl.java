/*
 * Drives phone binding in two steps: sendYZM asks for a verification code and bindPhone submits
 * the binding, each through its own model. Both replies are parsed as SendYZMResponse, where code
 * 0 means success. Success shows a message and calls back, a non-zero code shows the server's msg,
 * and a network failure shows a fixed message plus an error callback. initModel must run before
 * either call, because it creates both models.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.BindPhoneModelImpl;
import com.lorlaro.sport.modules.personal.model.SendYZMModelImpl;
import com.lorlaro.sport.modules.personal.view.IBindPhoneView;
import com.lorlaro.sport.modules.personal.vo.request.BindPhoneRequest;
import com.lorlaro.sport.modules.personal.vo.request.MobileSendMessageRequest;
import com.lorlaro.sport.modules.personal.vo.response.SendYZMResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class BindPhonePresenterImpl extends BasePresenter<IBindPhoneView> {
    private SendYZMModelImpl model;
    private BindPhoneModelImpl bindPhoneModel;

    public BindPhonePresenterImpl(IBindPhoneView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // Both models receive the same view that the listeners below are built with.
        model = new SendYZMModelImpl(mView);
        bindPhoneModel = new BindPhoneModelImpl(mView);
    }

    /**
     * 发送验证码
     */
    public void sendYZM(String url, MobileSendMessageRequest request) {
        model.sendYZM(url, request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                SendYZMResponse response = JsonUtils.deserializeWithNull(result, SendYZMResponse.class);
                // With code 0 the parsed response goes to the view before the success message; any
                // other code, such as 1, only shows msg and skips the callback.
                if(response.code == 0){
                    mView.sendYZMCallBack(response);
                    mView.hideProgressSuccess("验证码已发送,请注意查收");
                }else{
                    mView.hideProgressFailure(response.msg);
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                // A network failure, unlike a rejected request, also calls sendYZMCallBackError,
                // which a non-zero code never triggers.
                mView.hideProgressFailure("验证码发送失败");
                mView.sendYZMCallBackError();
            }
        });
    }

    /**
     * 绑定手机
     */
    public void bindPhone(String url, BindPhoneRequest request) {
        bindPhoneModel.bindPhone(url, request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                // The bind reply reuses SendYZMResponse, because only its code and msg are read
                // here.
                SendYZMResponse response = JsonUtils.deserializeWithNull(result, SendYZMResponse.class);
                if(response.code == 0){
                    mView.hideProgressSuccess("绑定成功");
                    mView.bindPhoneCallBack();
                }else{
                    mView.hideProgressFailure(response.msg);
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                mView.hideProgressFailure("绑定失败,请重试");
                mView.bindPhoneCallBackError();
            }
        });
    }
}
