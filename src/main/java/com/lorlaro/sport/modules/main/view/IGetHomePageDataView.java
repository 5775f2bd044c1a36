/*
 * Callbacks for home page data: the network result or its NetWorkException, plus notices that the
 * data was stored to, or loaded from, the local database.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.modules.main.vo.response.GetHomePageDataResponse;

public interface IGetHomePageDataView extends IBaseView{

    void getHomePageDataCallback(GetHomePageDataResponse response);

    void getHomePageDataError(NetWorkException e);

    void insertHomePageIntoDBCallback();

    void loadHomePageFromDBCallback(HomePageBean response);
}
