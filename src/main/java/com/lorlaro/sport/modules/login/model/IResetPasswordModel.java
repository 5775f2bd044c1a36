/*
 * Model contract for sending a ResetPasswordRequest and reporting the outcome to the given
 * TransactionListener.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.vo.request.ResetPasswordRequest;

public interface IResetPasswordModel {
    void reset(ResetPasswordRequest request, TransactionListener listener);
}
