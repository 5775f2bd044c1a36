/*
 * Contract for a password change; ModifyModelImpl sends it to the reset-password endpoint and
 * reports through the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.vo.request.ModifyPasswordRequest;

public interface IModifyModel {
    void modify(ModifyPasswordRequest request, TransactionListener listener);
}
