/*
 * Loads one activity's detail by sending the GetActivityDetailRequest to the GETACTIVITYDETAIL URL
 * through the inherited get helper, passing the caller's listener on.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetActivityDetailRequest;

public class GetActivityDetailModelImpl extends BaseModel {
    public void getActivityDetail(GetActivityDetailRequest request, TransactionListener listener) {
        get(URLs.GETACTIVITYDETAIL, request, listener);
    }
}
