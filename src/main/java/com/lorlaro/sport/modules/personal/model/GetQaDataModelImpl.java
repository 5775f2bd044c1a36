/*
 * Fetches Q&A data by sending the request as a GET to the fixed Q&A endpoint, with the reply going
 * to the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.GetQaDataRequest;

public class GetQaDataModelImpl extends BaseModel {
    public void getQaData(GetQaDataRequest request, TransactionListener listener){
        get(URLs.getQaData,request,listener);
    }
}
