/*
 * Updates user info by sending the request as a GET to the fixed update endpoint, with the reply
 * going to the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.request.UpdateInfoRequest;

public class UpdateInfoModel extends BaseModel {
    public void updateInfo(UpdateInfoRequest request, TransactionListener listener) {
        get(URLs.UPDATE_INFO, request, listener);
    }
}
