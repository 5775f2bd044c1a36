/*
 * Activity-detail callbacks: getDetailCallBack gets the GetActivityDetailResponse, and
 * getDetailCallBackError takes no arguments.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetActivityDetailResponse;

public interface GetActivityDetailView extends IBaseView {

    void getDetailCallBack(GetActivityDetailResponse response);

    void getDetailCallBackError();
}
