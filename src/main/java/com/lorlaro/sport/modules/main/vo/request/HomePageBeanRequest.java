/*
 * Bundles an Android Context, a HomePageBean and a url; unlike the other request types here, it
 * does not extend BaseRequest.
 */
package com.lorlaro.sport.modules.main.vo.request;

import android.content.Context;

import com.lorlaro.sport.modules.main.beans.HomePageBean;

public class HomePageBeanRequest {

    public HomePageBean homePageBean;
    public Context context;
    public String url;


    public HomePageBeanRequest(Context context, HomePageBean homePageBean, String url) {
        this.homePageBean = homePageBean;
        this.context = context;
        this.url = url;
        // The constructor also writes url into the bean itself, so homePageBean must be non-null
        // or this line throws NullPointerException.
        homePageBean.url = url;
    }
}
