/*
 * Fetches the activity list with one GET to URLs.getActivityList, using a GetActivityRequest taken
 * from the archive module's vo package.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetActivityRequest;

public class GetActivityModelImpl extends BaseModel {



    public void getActivity(GetActivityRequest getActivityRequest, TransactionListener transactionListener) {
        get(URLs.getActivityList, getActivityRequest, transactionListener);
    }


}
