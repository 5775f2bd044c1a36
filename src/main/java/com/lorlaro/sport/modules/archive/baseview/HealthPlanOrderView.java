/*
 * Delivers the HealthPlanOrderResponse, or signals failure through getOrderError, which takes no
 * arguments.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.HealthPlanOrderResponse;

public interface HealthPlanOrderView extends IBaseView {

    void getHealthOrderListBack(HealthPlanOrderResponse response);

    void getOrderError();
}
