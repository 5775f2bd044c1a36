/*
 * Sets the sport step target by sending the request as a GET to the fixed target endpoint and
 * reporting through the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.StepTargetRequest;

public class SetStepModelImpl extends BaseModel {
    public void setTarget(StepTargetRequest request, TransactionListener listener) {
        get(URLs.setSportTarget, request, listener);
    }
}
