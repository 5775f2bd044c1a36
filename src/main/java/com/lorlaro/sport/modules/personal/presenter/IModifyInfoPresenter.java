/*
 * Contract for changing a profile field; the outcome goes to the view.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;

public interface IModifyInfoPresenter {
    void modify(ModifyInfo info);
}
