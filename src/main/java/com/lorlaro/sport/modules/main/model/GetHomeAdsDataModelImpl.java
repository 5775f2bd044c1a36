/*
 * Implements IGetHomeAdsDataModel with one GET to URLs.getAdList.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetHomeAdsDataRequest;

public class GetHomeAdsDataModelImpl extends BaseModel implements IGetHomeAdsDataModel {

    /**
     * The GetHomeAdsDataRequest supplies the query parameters, and the reply reaches the listener.
     */
    @Override
    public void getHomeAdsData(GetHomeAdsDataRequest paramsGetRequest, TransactionListener transactionListener) {
        get(URLs.getAdList, paramsGetRequest, transactionListener);
    }
}
