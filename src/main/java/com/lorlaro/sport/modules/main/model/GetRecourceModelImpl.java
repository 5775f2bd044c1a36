/*
 * Fetches resources with a GET to URLs.getResource, built from a GetResourceRequest, with the
 * reply going to the listener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetResourceRequest;

public class GetRecourceModelImpl extends BaseModel {

    public void getRecource(GetResourceRequest getResourceRequest, TransactionListener transactionListener){
        get(URLs.getResource,getResourceRequest,transactionListener);
    }
}
