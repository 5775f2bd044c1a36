/*
 * Loads the explore index by sending the GetExploreIndexRequest to the getExploreIndex URL through
 * the inherited get helper with the caller's listener.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexRequest;

public class GetExploreIndexModelImpl extends BaseModel {
    public void getExploreIndex(GetExploreIndexRequest request, TransactionListener listener) {
        get(URLs.getExploreIndex, request, listener);
    }
}
