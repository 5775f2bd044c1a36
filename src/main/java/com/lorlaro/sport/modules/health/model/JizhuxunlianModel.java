/*
 * Request layer for a training flow with detail, start, complete and record-list calls, all sent
 * through get. Detail and start share JizhuXunlianDetailRequest, so the same object can open the
 * detail and then start the training. Completion needs its own JizhuxunllianCompleteRequest.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.JizhuXunlianDetailRequest;
import com.lorlaro.sport.modules.health.request.JizhuxunlianRecordRequest;
import com.lorlaro.sport.modules.health.request.JizhuxunllianCompleteRequest;

public class JizhuxunlianModel extends BaseModel {
    //训练详情
    public void studentHealthTrainDetail(JizhuXunlianDetailRequest request,TransactionListener listener){
        this.get(URLs.studentHealthTrainDetail,request,listener);
    }
    //开始训练
    public void studentHealthTrainStart(JizhuXunlianDetailRequest request,TransactionListener listener){
        this.get(URLs.studentHealthTrainStart,request,listener);
    }
    //完成训练
    public void studentHealthTrainComplete(JizhuxunllianCompleteRequest request,TransactionListener listener){
        this.get(URLs.studentHealthTrainComplete,request,listener);
    }

    //训练历史记录
    public void studentHealthTrainRecordList(JizhuxunlianRecordRequest request,TransactionListener listener){
        // The record list takes JizhuxunlianRecordRequest, a type separate from the detail
        // request.
        this.get(URLs.studentHealthTrainRecordList,request,listener);
    }


}
