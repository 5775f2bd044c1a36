/*
 * Single-call model that passes an UploadReadTimeRequest and the caller's listener through get to
 * the studentCompleteHealthCourse endpoint, the only endpoint it uses.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.UploadReadTimeRequest;

public class UploadReadTimeModel extends BaseModel {
    public void studentCompleteHealthCourse(UploadReadTimeRequest request, TransactionListener listener){
        this.get(URLs.studentCompleteHealthCourse,request,listener);
    }

}
