/*
 * A single callback for the questionnaire list, which receives null when the request fails.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetWenJuanResponse;

public interface IWenjuanView extends IBaseView{
    void getGetWenJuanResponse(GetWenJuanResponse response);
}
