/*
 * View callbacks for splash ad loading: a GetSplashAdResponse on success, or an argument-less
 * error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetSplashAdResponse;

public interface IGetSplashAdView extends IBaseView{
    void getSplashAdCallback(GetSplashAdResponse response);
    void getSplashAdError();
}
