/*
 * Single callback delivering a CompleteHealthPlanResponse; no separate error callback is declared
 * here.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.CompleteHealthPlanResponse;

public interface CompleteHealthPlanView extends IBaseView {

    void completeHealthPlanCallBack(CompleteHealthPlanResponse response);
}
