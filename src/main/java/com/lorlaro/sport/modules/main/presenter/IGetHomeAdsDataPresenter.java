/*
 * Contract implemented by GetHomeAdsDataPresenterImpl for requesting home ads data.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.modules.main.vo.request.GetHomeAdsDataRequest;

public interface IGetHomeAdsDataPresenter {
    void getHomeAdsData(GetHomeAdsDataRequest request);
}
