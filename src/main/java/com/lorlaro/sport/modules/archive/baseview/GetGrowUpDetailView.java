/*
 * Delivers the GrowUpDetailResponse, or a no-argument error callback when the request fails.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GrowUpDetailResponse;

public interface GetGrowUpDetailView extends IBaseView {

    void getGrowUpDetailCallBack(GrowUpDetailResponse response);

    void getGrowUpDetailCallBackError();
}
