/*
 * Contract for the home page presenter: one network fetch, plus load, insert and update of the
 * cached HomePageBean. Each of these takes a request that carries the bean and a Context.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.modules.main.vo.request.HomePageBeanRequest;

public interface IGetHomePageDataPresenter {
    void getHomePageData();

    void loadHomePageFromDB(HomePageBeanRequest homePageBeanRequest);

    void insertHomePageIntoDB(HomePageBeanRequest homePageBeanRequest);

    void updateHomePageBean(HomePageBeanRequest homePageBeanRequest);
}
