/*
 * Contract for home page data: a network fetch reported through a TransactionListener, plus
 * database load, update and insert methods that report back through an Android Handler instead.
 */
package com.lorlaro.sport.modules.main.model;

import android.os.Handler;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.vo.request.HomePageBeanRequest;

public interface IGetHomePageDataModel {

    void getHomePageData(TransactionListener transactionListener);

    void loadHomePageFromDB(HomePageBeanRequest request,Handler handler);

    void updateHomePageBean(HomePageBeanRequest request,Handler handler);

    void insertHomePageIntoDB(HomePageBeanRequest request,Handler handler);

}
