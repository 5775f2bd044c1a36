/*
 * Sends a verification-code request by GET to a URL the caller supplies; the constructor's view is
 * passed on to BaseModel.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.vo.request.MobileSendMessageRequest;

public class SendYZMModelImpl extends BaseModel {


    public SendYZMModelImpl(IBaseView view) {
        super(view);
    }

    public void sendYZM(String url, MobileSendMessageRequest request, TransactionListener listener) {
        get(url, request, listener);
    }
}
