/*
 * Declares a single callback that receives a ModifyPasswordResponse and no separate error method.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.ModifyPasswordResponse;

public interface IModifyPasswordView extends IBaseView{
    void modifyCallback(ModifyPasswordResponse response);
}
