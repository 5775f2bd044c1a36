/*
 * View callbacks for home health data: a HomeHealthDataResponse on success, or an argument-less
 * error signal.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.HomeHealthDataResponse;

public interface IGetHomeHealthDataView extends IBaseView{
    void getHomeHealthDataCallback(HomeHealthDataResponse response);
    void getHomeHealthDataError();
}
