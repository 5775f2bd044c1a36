/*
 * Delivers the GetCollectHQListResponse, or a bare error callback without details.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetCollectHQListResponse;

public interface ICollectHQView extends IBaseView {
    void getCollectHQCallback(GetCollectHQListResponse response);
    void getCollectHQError();
}
