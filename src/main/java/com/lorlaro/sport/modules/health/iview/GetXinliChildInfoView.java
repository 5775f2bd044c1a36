/*
 * Extends IBaseView with a single callback taking a GetXinliChildInfoResultResponse; no error
 * callback is declared.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetXinliChildInfoResultResponse;

public interface GetXinliChildInfoView extends IBaseView {

    void getXinliChildCallBack(GetXinliChildInfoResultResponse response);
}
