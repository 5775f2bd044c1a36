/*
 * Single-call model that sends a StartHeartRequest and the caller's listener through get to the
 * HEART_START endpoint.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.StartHeartRequest;

public class StartHeartModel extends BaseModel {
    public void startHeart(StartHeartRequest request,TransactionListener listener){
        this.get(URLs.HEART_START,request,listener);
    }
}
