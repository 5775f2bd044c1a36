/*
 * Single callback carrying the GetHealthPlanDetailResponse; no error counterpart is declared.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;

public interface GetHealthPlanDetailView extends IBaseView {
    void getHealthPlanDetailCallback(GetHealthPlanDetailResponse response);
}
