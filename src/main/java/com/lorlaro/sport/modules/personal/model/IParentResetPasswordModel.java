/*
 * Contract for a parent password reset; the call returns nothing and the result is delivered to
 * the listener instead.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.request.ParentResetPasswordRequest;

public interface IParentResetPasswordModel {
    void parentResetPassword(ParentResetPasswordRequest request, TransactionListener listener);
}
