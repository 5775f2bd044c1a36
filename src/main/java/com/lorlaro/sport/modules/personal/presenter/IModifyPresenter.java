/*
 * Contract for changing a password; the outcome goes to the view.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.modules.personal.vo.request.ModifyPasswordRequest;

public interface IModifyPresenter {
     void modify(ModifyPasswordRequest request);
}
