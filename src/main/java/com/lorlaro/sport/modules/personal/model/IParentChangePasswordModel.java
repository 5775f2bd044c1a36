/*
 * Contract for a parent password change; the call returns nothing and the result is delivered to
 * the listener instead.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.request.ParentChangePasswordRequest;

public interface IParentChangePasswordModel {
    void parentChangePassword(ParentChangePasswordRequest request, TransactionListener listener);
}
