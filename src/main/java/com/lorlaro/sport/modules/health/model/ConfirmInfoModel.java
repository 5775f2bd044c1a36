/*
 * Thin model for the confirm-info call: getConfirmInfo sends no request object, only the fixed
 * CONFIRM_INFO endpoint and the caller's listener.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

public class ConfirmInfoModel extends BaseModel {

    public void getConfirmInfo(TransactionListener listener) {
        get(URLs.CONFIRM_INFO, listener);
    }
}
