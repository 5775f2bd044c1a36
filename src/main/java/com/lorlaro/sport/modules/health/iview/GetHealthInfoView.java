/*
 * Extends IBaseView with a callback taking a GetHealthInfoResponse and an error callback with no
 * arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;

public interface GetHealthInfoView extends IBaseView {
    void getHealthCallBack(GetHealthInfoResponse response);

    void getHealthError();
}
