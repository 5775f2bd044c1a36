/*
 * Declares a single callback that receives a GetCfgResponse and no error method.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.GetCfgResponse;

public interface IGetCfgView extends IBaseView {
    void getCfgCallback(GetCfgResponse response);
}
