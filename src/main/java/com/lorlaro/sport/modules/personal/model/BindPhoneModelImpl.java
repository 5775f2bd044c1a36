/*
 * Thin model that sends a phone-binding request by POST to a URL chosen by the caller and reports
 * the reply through the given listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.vo.request.BindPhoneRequest;

public class BindPhoneModelImpl extends BaseModel {


    public BindPhoneModelImpl(IBaseView view) {
        super(view);
    }

    public void bindPhone(String url, BindPhoneRequest request, TransactionListener listener) {
        post(url, request, listener);
    }
}
