/*
 * getGrowUpDetail sends the GetGrowUpDetailRequest to the getArchivesDetail URL constant through
 * the inherited get helper, passing the caller's listener on.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetGrowUpDetailRequest;

public class GetGrowUpDetailModelImpl extends BaseModel {
    public void getGrowUpDetail(GetGrowUpDetailRequest request, TransactionListener listener) {
        get(URLs.getArchivesDetail, request, listener);
    }
}
