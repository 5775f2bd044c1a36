/*
 * setStepData sends the SetStepDataRequest to the URL constant named setSportData through the
 * inherited get helper, passing the caller's listener on.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.SetStepDataRequest;

public class SetStepDataModelImpl extends BaseModel {
    public void setStepData(SetStepDataRequest request, TransactionListener listener) {
        get(URLs.setSportData, request, listener);
    }
}
