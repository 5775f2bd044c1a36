/*
 * Delivers the GetExploreIndexResponse, or an error signal that carries no details.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexResponse;

public interface GetExploreIndexView extends IBaseView {

    void getExploreIndexViewCallBack(GetExploreIndexResponse response);

    void getExploreIndexViewError();
}
