/*
 * Loads articles through the inherited get helper. Both methods use the same URL constant.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetNewsRequest;
import com.lorlaro.sport.modules.archive.vo.GetZhongdianNewsRequest;

public class GetNewsModelImpl extends BaseModel {
    public void getInformationArticle(GetNewsRequest requestObj,
                                      TransactionListener listener) {
        get(URLs.getInformationArticle, requestObj, listener);
    }

    /**
     * Uses the getInformationArticle URL, like the method above; only the request type,
     * GetZhongdianNewsRequest, differs.
     */
    public void getZhongdianArticle(GetZhongdianNewsRequest requestObj,
                                    TransactionListener listener) {
        get(URLs.getInformationArticle, requestObj, listener);
    }

}
