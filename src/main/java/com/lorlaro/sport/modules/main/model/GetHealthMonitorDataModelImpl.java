/*
 * Loads the health monitor list with one GET to URLs.getHealthMonitorList. The query parameters
 * come from a GetHealthMonitorRequest, and the reply goes to the listener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetHealthMonitorRequest;

public class GetHealthMonitorDataModelImpl extends BaseModel {


    public void getHealthMonitorData(GetHealthMonitorRequest paramsGetRequest, TransactionListener transactionListener) {
        get(URLs.getHealthMonitorList, paramsGetRequest,transactionListener);
    }
}
