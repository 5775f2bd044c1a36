/*
 * Implements IModifyModel by sending the password request as a GET to the reset-password endpoint,
 * with the outcome going to the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.ModifyPasswordRequest;

public class ModifyModelImpl extends BaseModel implements IModifyModel {
    @Override
    public void modify(ModifyPasswordRequest request, TransactionListener listener) {
        get(URLs.RESET_PASSWORD, request, listener);
    }
}
