/*
 * Requests splash advertisement data by sending the request object to the splash-ad URL through
 * BaseModel's get; the result goes to the given listener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetSplashAdRequest;

public class GetSplashAdModelImpl extends BaseModel {

    public void getSplashAd(GetSplashAdRequest request, TransactionListener transactionListener) {
        get(URLs.getSplashAd, request, transactionListener);
    }

}
