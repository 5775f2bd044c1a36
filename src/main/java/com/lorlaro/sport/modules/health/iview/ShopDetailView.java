/*
 * Extends IBaseView with a callback taking a GetShopDetailResponse and an error callback with no
 * arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetShopDetailResponse;

public interface ShopDetailView extends IBaseView {
    void getShopDetailCallback(GetShopDetailResponse response);

    void getShopDetailError();

}
