/*
 * Delivers the GetExplertInfoResponse, or an error call that carries no details.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetExplertInfoResponse;

public interface IGetExplertView extends IBaseView {

    void getExplertInfoCallBack(GetExplertInfoResponse response);

    void getExplertInfoError();
}
