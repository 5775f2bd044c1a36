/*
 * Single-call model that sends an UploadHealthErrorResquest, with the caller's listener, through
 * the inherited get helper to the uploadHealthError endpoint.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.UploadHealthErrorResquest;

public class UploadHealthErrorModel extends BaseModel {
    public void uploadHealthError(UploadHealthErrorResquest request, TransactionListener listener){
        this.get(URLs.uploadHealthError, request, listener);
    }
}
