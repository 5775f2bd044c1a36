/*
 * Contract for a parent password change; the method returns nothing, so the outcome goes
 * elsewhere.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.modules.personal.request.ParentChangePasswordRequest;

public interface IParentChangePasswordPresenter {
    void parentChangePassword(ParentChangePasswordRequest request);
}
