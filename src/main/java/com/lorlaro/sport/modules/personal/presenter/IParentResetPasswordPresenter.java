/*
 * Declares the single operation for resetting a password from a parent request.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.modules.personal.request.ParentResetPasswordRequest;

public interface IParentResetPasswordPresenter {
  void parentResetPassword(ParentResetPasswordRequest request);
}
