/*
 * Loads the physical exercise detail with a GET to URLs.sportsTaskInfo, using a
 * GetPhyscialPersonalDetailRequest.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetPhyscialPersonalDetailRequest;

/**
 * 体育锻炼明细接口
 */

public class RoomSportDetailModel extends BaseModel {

    public void sportsTaskInfo(GetPhyscialPersonalDetailRequest request, TransactionListener transactionListener){
        get(URLs.sportsTaskInfo,request,transactionListener);
    }
}
