/*
 * Extends IBaseView with a callback taking a GetHealthListResponse and an error callback with no
 * arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetHealthListResponse;

public interface GetHealthListView extends IBaseView {
    void getHealthListCallBack(GetHealthListResponse response);

    void getHealthListError();

}
