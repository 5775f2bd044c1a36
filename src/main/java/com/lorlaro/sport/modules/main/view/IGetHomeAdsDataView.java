/*
 * View callbacks for home-screen ad data: a GetHomeAdsDataResponse on success, or an argument-less
 * error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetHomeAdsDataResponse;

public interface IGetHomeAdsDataView extends IBaseView {
    void getHomeAdsDataCallback(GetHomeAdsDataResponse homeAdsDataResponse);
    void getHomeAdsDataError();
}
