/*
 * Contract for loading home ads, implemented by GetHomeAdsDataModelImpl with a GET.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.vo.request.GetHomeAdsDataRequest;

public interface IGetHomeAdsDataModel {

    void getHomeAdsData(GetHomeAdsDataRequest GetHomeAdsDataRequest, TransactionListener transactionListener);

}
