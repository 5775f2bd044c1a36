/*
 * Request layer for health tracing: an index, submitting a trace, a per-project index and a
 * history list. Submission is the only post; the per-project index and the history list share
 * HealthTraceRequest.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.request.HealthTraceSubmitRequest;

public class HealthTraceModel extends BaseModel {
    /**
     * The index takes no request object; only the endpoint and the listener are passed.
     */
    public void healthTraceIndex(TransactionListener listener){
        this.get(URLs.healthTraceIndex,listener);
    }
    public void healthTraceSubmit(HealthTraceSubmitRequest request,TransactionListener listener){
        this.post(URLs.healthTraceSubmit,request,listener);
    }
    public void healthTraceProjectIndex(HealthTraceRequest request,TransactionListener listener){
        this.get(URLs.healthTraceProjectIndex,request,listener);
    }
    //查看结果
    public void healthTraceHistoryList(HealthTraceRequest request,TransactionListener listener){
        this.get(URLs.healthTraceHistoryList,request,listener);
    }

}
