/*
 * Two calls for the small health tools: a parameterless one for the tool titles, and one sending a
 * GetHealthToolsResultRequest for the values.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetHealthToolsResultRequest;

public class HealthSmallToolModel extends BaseModel {

    public void getHealthToolTitle(TransactionListener listener) {
        get(URLs.getHealthToolTitle, listener);
    }

    public void getHealthToolVal(GetHealthToolsResultRequest request, TransactionListener listener) {
        get(URLs.getHealthToolVal, request, listener);
    }
}
