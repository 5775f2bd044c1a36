/*
 * Fetches step detail by sending the request as a GET to the student sport-data details endpoint
 * and reporting through the given listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.GetStepDetailRequest;

public class GetStepDetailModelImpl extends BaseModel {
    public void getStepDetail(GetStepDetailRequest request, TransactionListener listener){
        get(URLs.getStudentSportDataDetails,request,listener);
    }
}
