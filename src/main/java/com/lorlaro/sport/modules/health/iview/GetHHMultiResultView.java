/*
 * Extends IBaseView with a single callback taking a GetHHMultiResultResponse and declares no error
 * callback.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetHHMultiResultResponse;

public interface GetHHMultiResultView extends IBaseView {

    void getMultiResultCallBack(GetHHMultiResultResponse response);
}
