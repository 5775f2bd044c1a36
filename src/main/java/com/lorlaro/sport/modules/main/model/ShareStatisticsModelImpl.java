/*
 * Reports a share for counting with a GET to URLs.shareStatistics, and the listener receives the
 * server reply.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.ShareStatisticsRequest;

/**
 * 分享次数统计
 */

public class ShareStatisticsModelImpl extends BaseModel {

    public void shareStatistics(ShareStatisticsRequest request, TransactionListener transactionListener){
        get(URLs.shareStatistics,request,transactionListener);
    }
}
