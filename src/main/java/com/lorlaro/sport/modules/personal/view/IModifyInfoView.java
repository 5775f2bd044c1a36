/*
 * Declares a single callback that receives a ModifyInfoResponse and no error method.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.ModifyInfoResponse;

public interface IModifyInfoView extends IBaseView{
    void modifyCallback(ModifyInfoResponse response);
}
