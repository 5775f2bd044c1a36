/*
 * Two success callbacks: one receives the GetCustomHealthPlanResponse, the other the BaseResponse
 * of a plan-task deletion; no error callbacks are declared.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetCustomHealthPlanResponse;

/**
 * 获取个性化健康方案
 */

public interface GetCustomHealthPlanIView extends IBaseView {

    void getCustomHealthPlanCallBack(GetCustomHealthPlanResponse response);

    void delPlanTaskCallBack(BaseResponse response);
}
