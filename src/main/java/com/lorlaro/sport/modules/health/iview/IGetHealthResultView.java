/*
 * Extends IBaseView with a callback taking a GetHealthResultNewResponse and an error callback that
 * passes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetHealthResultNewResponse;

public interface IGetHealthResultView extends IBaseView {
    void getHealthResultNewCallBack(GetHealthResultNewResponse response);

    void getHealthResultNewError();
}
